/*
 * Maps LargeFileDataNetwork to and from a JSON object with the keys "token" and
 * "processEstimation". The token is required and must be a non-null string, while the estimate may
 * be absent or null. Two separate adapters are used because the token is non-nullable and the
 * estimate is a boxed Double.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LargeFileDataNetworkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LargeFileDataNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "processEstimation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * javaObjectType asks Moshi for the boxed java.lang.Double adapter, so a JSON null can come back
   * as null instead of a primitive.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "processEstimation")

  public override fun fromJson(reader: JsonReader): LargeFileDataNetwork {
    var token: String? = null
    var processEstimation: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once instead of waiting for the missing-key check after the
        // loop.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> processEstimation = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"processEstimation": 2.5} fails because the token is absent, while {"token":
    // "t"} yields a processEstimation of null.
    return LargeFileDataNetwork(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        processEstimation = processEstimation
    )
  }

  public override fun toJson(writer: JsonWriter, value: LargeFileDataNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("processEstimation")
    nullableDoubleAdapter.toJson(writer, value.processEstimation)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LargeFileDataNetwork").append(')') }
}
