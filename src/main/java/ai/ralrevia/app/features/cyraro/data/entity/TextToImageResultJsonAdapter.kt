/*
 * Maps a JSON object with id and estimationTime onto TextToImageResult and back. id is required
 * and must be a non-null string. estimationTime is read through a boxed Int adapter, so a JSON
 * null and an absent key both leave it null and cannot be told apart. Unknown keys are skipped,
 * and toJson writes both names in the order id, estimationTime.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class TextToImageResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<TextToImageResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "estimationTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * javaObjectType gives the boxed Integer type, so this adapter may return null where a primitive
   * int adapter may not.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "estimationTime")

  public override fun fromJson(reader: JsonReader): TextToImageResult {
    var id: String? = null
    var estimationTime: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> estimationTime = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TextToImageResult(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        estimationTime = estimationTime
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TextToImageResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("estimationTime")
    nullableIntAdapter.toJson(writer, value_.estimationTime)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TextToImageResult").append(')') }
}
