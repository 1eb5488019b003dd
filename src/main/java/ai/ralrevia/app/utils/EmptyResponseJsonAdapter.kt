/*
 * Reads any JSON object into a fresh EmptyResponse and writes every EmptyResponse as {}. The
 * options list is empty, so selectName never matches and every name and value inside the object is
 * skipped. Input that is not an object fails at beginObject.
 */
package ai.ralrevia.app.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmptyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmptyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): EmptyResponse {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmptyResponse()
  }

  override fun toJson(writer: JsonWriter, value: EmptyResponse?) {
    // Writing null throws here; callers that need JSON null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EmptyResponse").append(')')
  }
}
