/*
 * Converts a VqaNetworkAiResponse to and from a JSON object with result and status. fromJson
 * requires status and accepts a missing or null result. When result is present, its nested object
 * goes through the VqaNetworkResult adapter and must carry both of that type's flags. Keys can
 * come in any order, and a later duplicate replaces an earlier one. toJson writes result first,
 * then status.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class VqaNetworkAiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VqaNetworkAiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result", "status")

  private val nullableVqaNetworkResultAdapter: JsonAdapter<VqaNetworkResult?> =
      moshi.adapter(VqaNetworkResult::class.java, emptySet(), "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  public override fun fromJson(reader: JsonReader): VqaNetworkAiResponse {
    var result: VqaNetworkResult? = null
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, unlike for status below. For example, {"result": null,
        // "status": 1} gives result null and status 1.
        0 -> result = nullableVqaNetworkResultAdapter.fromJson(reader)
        1 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VqaNetworkAiResponse(
        result = result,
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VqaNetworkAiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableVqaNetworkResultAdapter.toJson(writer, value_.result)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("VqaNetworkAiResponse").append(')') }
}
