/*
 * Converts MelririxTrackResponse to and from a JSON object with the keys id and aiResponse. id is
 * required and must be non-null. aiResponse is optional: an absent key and an explicit null both
 * leave it null. The nested aiResponse object is read and written by whatever adapter Moshi
 * supplies for MelririxAiResponse.
 */
package ai.ralrevia.app.features.melririx.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MelririxTrackResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MelririxTrackResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "aiResponse")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * This adapter is typed as nullable, so a null result from it is kept as is, instead of raising
   * unexpectedNull the way the id adapter does.
   */
  private val nullableMelririxAiResponseAdapter: JsonAdapter<MelririxAiResponse?> =
      moshi.adapter(MelririxAiResponse::class.java, emptySet(), "aiResponse")

  override fun fromJson(reader: JsonReader): MelririxTrackResponse {
    var id: String? = null
    var aiResponse: MelririxAiResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> aiResponse = nullableMelririxAiResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MelririxTrackResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        aiResponse = aiResponse
    )
  }

  override fun toJson(writer: JsonWriter, value_: MelririxTrackResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("aiResponse")
    // A null aiResponse is still handed to the nested adapter, so how it appears in the output
    // depends on that adapter and on how the writer handles nulls.
    nullableMelririxAiResponseAdapter.toJson(writer, value_.aiResponse)
    writer.endObject()
  }

  /**
   * The capacity is 43, which is 21 plus 21 plus 1 characters.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MelririxTrackResponse").append(')')
    }
}
