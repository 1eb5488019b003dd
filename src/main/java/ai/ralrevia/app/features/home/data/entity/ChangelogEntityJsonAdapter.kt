/*
 * Converts ChangelogEntity to and from a JSON object with the keys versionCode, versionName and
 * releaseNotes. The constructor asks the given Moshi for one adapter per field type, and fromJson
 * and toJson pass each value through those adapters. Reading is strict: all three keys must be
 * present and non-null, and any extra keys are skipped.
 */
package ai.ralrevia.app.features.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChangelogEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ChangelogEntity>() {
  /**
   * Key order matters here: selectName returns the index into this list, so the 0, 1 and 2
   * branches in fromJson must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("versionCode", "versionName",
      "releaseNotes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "versionCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "versionName")

  /**
   * The adapter is looked up by the parameterized type List<ReleaseNoteChangeLogEntity>, so each
   * element goes through whatever adapter Moshi holds for that element class.
   */
  private val listOfReleaseNoteChangeLogEntityAdapter:
      JsonAdapter<List<ReleaseNoteChangeLogEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ReleaseNoteChangeLogEntity::class.java), emptySet(), "releaseNotes")

  override fun fromJson(reader: JsonReader): ChangelogEntity {
    var versionCode: Int? = null
    var versionName: String? = null
    var releaseNotes: List<ReleaseNoteChangeLogEntity>? = null
    reader.beginObject()
    // If a key repeats in the input, the later value overwrites the earlier one. The locals start
    // as null so that, after the loop, an absent key can be told apart from a present one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> versionCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionCode",
            "versionCode", reader)
        1 -> versionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionName",
            "versionName", reader)
        2 -> releaseNotes = listOfReleaseNoteChangeLogEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("releaseNotes", "releaseNotes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChangelogEntity(
        versionCode = versionCode ?: throw Util.missingProperty("versionCode", "versionCode",
            reader),
        versionName = versionName ?: throw Util.missingProperty("versionName", "versionName",
            reader),
        releaseNotes = releaseNotes ?: throw Util.missingProperty("releaseNotes", "releaseNotes",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChangelogEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key names written here match the entries in options, so any value written by toJson can
    // be read back by fromJson.
    writer.beginObject()
    writer.name("versionCode")
    intAdapter.toJson(writer, value_.versionCode)
    writer.name("versionName")
    stringAdapter.toJson(writer, value_.versionName)
    writer.name("releaseNotes")
    listOfReleaseNoteChangeLogEntityAdapter.toJson(writer, value_.releaseNotes)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact length of the result: 21 characters of prefix, 15 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("ChangelogEntity").append(')') }
}
