/*
 * Converts ViraTrackSuccessResponse to and from a JSON object with one required string, status.
 * Reading scans the whole object, keeping status and skipping all other keys. It builds the result
 * only if status was seen.
 */
package ai.ralrevia.app.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ViraTrackSuccessResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViraTrackSuccessResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun fromJson(reader: JsonReader): ViraTrackSuccessResponse {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null status throws, and a repeated status key keeps the last value.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"ok": 1}, status stays null and missingProperty throws.
    return ViraTrackSuccessResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  /**
   * Writes exactly {"status": ...}. A null value throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ViraTrackSuccessResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ViraTrackSuccessResponse").append(')')
  }
}
