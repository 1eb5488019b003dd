/*
 * Converts LongFileDataNetwork to and from a JSON object with the keys "token" and
 * "processEstimation". fromJson reads the object in one pass, matching each key by its index in
 * options, and builds the model only after endObject. A repeated key keeps its last value. toJson
 * writes both keys in a fixed order: token first, then processEstimation.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class LongFileDataNetworkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LongFileDataNetwork>() {
  /**
   * The index of each name must match the branches in fromJson: 0 is token and 1 is
   * processEstimation.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "processEstimation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "processEstimation")

  public override fun fromJson(reader: JsonReader): LongFileDataNetwork {
    var token: String? = null
    var processEstimation: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for token fails right here. An absent token fails only after the loop,
        // through missingProperty.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        // A null or absent processEstimation stays null with no error, because the field is
        // nullable.
        1 -> processEstimation = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LongFileDataNetwork(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        processEstimation = processEstimation
    )
  }

  public override fun toJson(writer: JsonWriter, value: LongFileDataNetwork?) {
    if (value == null) {
      // Null is rejected outright, so a nullable value must go through nullSafe instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("processEstimation")
    nullableDoubleAdapter.toJson(writer, value.processEstimation)
    writer.endObject()
  }

  /**
   * The capacity of 41 equals the exact length of "GeneratedJsonAdapter(" (21), plus
   * "LongFileDataNetwork" (19), plus ")" (1).
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LongFileDataNetwork").append(')') }
}
