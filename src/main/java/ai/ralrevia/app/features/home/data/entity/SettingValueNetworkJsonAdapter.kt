/*
 * Reads and writes SettingValueNetwork as a flat JSON object with five required keys. fromJson
 * reads keys in whatever order they arrive, stores each in a nullable local and skips unknown
 * ones. It constructs the object after endObject only if all five keys were present with non-null
 * values. Two shared adapters serve the fields of matching type, and the release notes go through
 * a list adapter that passes each element to ReleaseNoteNetwork's adapter.
 */
package ai.ralrevia.app.features.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SettingValueNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<SettingValueNetwork>() {
  /**
   * Indices 0 to 4 follow this order and must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isForce", "osType", "releaseNote",
      "versionName", "versionNumber")

  /**
   * Shared by isForce and versionNumber, although it is requested under the isForce name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "isForce")

  /**
   * Likewise shared by osType and versionName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "osType")

  private val releaseNoteListAdapter: JsonAdapter<List<ReleaseNoteNetwork>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReleaseNoteNetwork::class.java),
      emptySet(), "releaseNote")

  override fun fromJson(reader: JsonReader): SettingValueNetwork {
    var isForce: Int? = null
    var osType: String? = null
    var releaseNote: List<ReleaseNoteNetwork>? = null
    var versionName: String? = null
    var versionNumber: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> isForce = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isForce", "isForce",
            reader)
        1 -> osType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osType", "osType",
            reader)
        2 -> releaseNote = releaseNoteListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("releaseNote", "releaseNote", reader)
        3 -> versionName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("versionName", "versionName", reader)
        4 -> versionNumber = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("versionNumber", "versionNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in the order listed here, so the first absent field is the one reported; an
    // object with every key except versionNumber throws a missing-property error for
    // versionNumber.
    return SettingValueNetwork(
        isForce = isForce ?: throw Util.missingProperty("isForce", "isForce", reader),
        osType = osType ?: throw Util.missingProperty("osType", "osType", reader),
        releaseNote = releaseNote ?: throw Util.missingProperty("releaseNote", "releaseNote",
            reader),
        versionName = versionName ?: throw Util.missingProperty("versionName", "versionName",
            reader),
        versionNumber = versionNumber ?: throw Util.missingProperty("versionNumber",
            "versionNumber", reader)
    )
  }

  /**
   * Emits keys in declaration order, an order fromJson does not require on input.
   */
  override fun toJson(writer: JsonWriter, value: SettingValueNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isForce")
    intAdapter.toJson(writer, value.isForce)
    writer.name("osType")
    stringAdapter.toJson(writer, value.osType)
    writer.name("releaseNote")
    releaseNoteListAdapter.toJson(writer, value.releaseNote)
    writer.name("versionName")
    stringAdapter.toJson(writer, value.versionName)
    writer.name("versionNumber")
    intAdapter.toJson(writer, value.versionNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SettingValueNetwork").append(')') }
}
