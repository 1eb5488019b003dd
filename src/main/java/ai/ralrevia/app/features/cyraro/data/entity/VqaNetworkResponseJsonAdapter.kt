/*
 * Parses and writes the VqaNetworkResponse object, the outer layer of the Vqa types. It reads id
 * and estimationTime itself and passes the aiResponse value to the VqaNetworkAiResponse adapter,
 * which in turn uses the VqaNetworkResult adapter. Only id is required at this level;
 * estimationTime and aiResponse become null when absent or null. A failure deeper down, such as a
 * missing status inside aiResponse, is thrown from the nested adapter and ends this read as well.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class VqaNetworkResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VqaNetworkResponse>() {
  /**
   * Index 0 is id, 1 is estimationTime and 2 is aiResponse; the when branches below rely on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "estimationTime",
      "aiResponse")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "estimationTime")

  private val nullableVqaNetworkAiResponseAdapter: JsonAdapter<VqaNetworkAiResponse?> =
      moshi.adapter(VqaNetworkAiResponse::class.java, emptySet(), "aiResponse")

  public override fun fromJson(reader: JsonReader): VqaNetworkResponse {
    var id: String? = null
    var estimationTime: Int? = null
    var aiResponse: VqaNetworkAiResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> estimationTime = nullableIntAdapter.fromJson(reader)
        2 -> aiResponse = nullableVqaNetworkAiResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VqaNetworkResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        estimationTime = estimationTime,
        aiResponse = aiResponse
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VqaNetworkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("estimationTime")
    nullableIntAdapter.toJson(writer, value_.estimationTime)
    writer.name("aiResponse")
    nullableVqaNetworkAiResponseAdapter.toJson(writer, value_.aiResponse)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VqaNetworkResponse").append(')') }
}
