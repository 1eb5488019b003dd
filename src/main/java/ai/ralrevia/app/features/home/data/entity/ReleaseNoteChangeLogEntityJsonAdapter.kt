/*
 * Converts ReleaseNoteChangeLogEntity to and from a JSON object with the keys type and title. On
 * read, both keys are required and must be non-null, and any other keys are skipped. On write,
 * both keys are always emitted in the same order.
 */
package ai.ralrevia.app.features.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReleaseNoteChangeLogEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReleaseNoteChangeLogEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): ReleaseNoteChangeLogEntity {
    var type: Int? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the name against the pre-encoded options. When there is no match it
      // returns -1 without consuming the name, which is why the -1 branch has to call skipName
      // before skipValue.
      when (reader.selectName(options)) {
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null fails earlier with unexpectedNull, while a missing key fails here with
    // missingProperty, so the error shows which of the two cases happened.
    return ReleaseNoteChangeLogEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReleaseNoteChangeLogEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * The capacity of 48 covers the 21-character prefix, the 26-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ReleaseNoteChangeLogEntity").append(')')
    }
}
