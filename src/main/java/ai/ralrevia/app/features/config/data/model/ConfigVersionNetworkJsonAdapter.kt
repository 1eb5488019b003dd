/*
 * Converts ConfigVersionNetwork to and from JSON, including its nested list of release notes.
 * fromJson consumes one object and sends each key, by its position in options, to an adapter,
 * skipping any unknown key. It builds the model only after endObject, so all five properties must
 * have appeared by then. toJson writes them in the declared order. The adapters come from Moshi
 * once, when this adapter is built, and every call reuses them.
 */
package ai.ralrevia.app.features.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ConfigVersionNetworkJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigVersionNetwork>() {

  private val options: JsonReader.Options = JsonReader.Options.of("isForce", "osType",
      "releaseNote", "versionName", "versionNumber")

  /**
   * There is one adapter per type: intAdapter serves both isForce and versionNumber, and
   * stringAdapter serves both osType and versionName, so the name passed is that of the first
   * property of each type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "isForce")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "osType")

  /**
   * The list type is built with Types.newParameterizedType so that Moshi resolves
   * List<ConfigVersionReleaseNoteNetwork> rather than a raw list, and it reads each element as a
   * release-note object.
   */
  private val releaseNoteAdapter: JsonAdapter<List<ConfigVersionReleaseNoteNetwork>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ConfigVersionReleaseNoteNetwork::class.java), emptySet(), "releaseNote")

  override fun fromJson(reader: JsonReader): ConfigVersionNetwork {
    var isForce: Int? = null
    var osType: String? = null
    var releaseNote: List<ConfigVersionReleaseNoteNetwork>? = null
    var versionName: String? = null
    var versionNumber: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isForce = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isForce",
            "isForce", reader)
        1 -> osType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osType",
            "osType", reader)
        // Index 2 is "releaseNote". An empty array gives an empty list and passes, but
        // "releaseNote": null throws unexpectedNull here.
        2 -> releaseNote = releaseNoteAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "releaseNote", "releaseNote", reader)
        3 -> versionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionName",
            "versionName", reader)
        4 -> versionNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "versionNumber", "versionNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is caught only here, so an object that lacks versionNumber is read to its end
    // before missingProperty throws.
    return ConfigVersionNetwork(
        isForce = isForce ?: throw Util.missingProperty("isForce", "isForce", reader),
        osType = osType ?: throw Util.missingProperty("osType", "osType", reader),
        releaseNote = releaseNote ?: throw Util.missingProperty("releaseNote", "releaseNote",
          reader), versionName = versionName ?: throw Util.missingProperty("versionName",
          "versionName", reader),
        versionNumber = versionNumber ?: throw Util.missingProperty("versionNumber",
          "versionNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfigVersionNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isForce")
    intAdapter.toJson(writer, value_.isForce)
    writer.name("osType")
    stringAdapter.toJson(writer, value_.osType)
    writer.name("releaseNote")
    releaseNoteAdapter.toJson(writer, value_.releaseNote)
    writer.name("versionName")
    stringAdapter.toJson(writer, value_.versionName)
    writer.name("versionNumber")
    intAdapter.toJson(writer, value_.versionNumber)
    writer.endObject()
  }

  /**
   * 42 is 21 for "GeneratedJsonAdapter(", plus 20 for "ConfigVersionNetwork", plus 1 for ')'.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ConfigVersionNetwork").append(')') }
}
