/*
 * Reads and writes NsfwResultNetwork as a JSON object keyed "id", "estimationTime" and
 * "aiResponse", and hands the last key to the adapter Moshi returns for NsfwAiResultNetwork.
 * fromJson stores each recognised key in a local, skips unknown keys, and builds the result after
 * endObject. Only id is required and non-null; the other two accept null or absence, which both
 * give null. A failure inside the nested aiResponse object ends the whole parse.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION", "UNCHECKED_CAST", "RedundantExplicitType", "LocalVariableName",
  "RedundantVisibilityModifier"
)
class NsfwResultNetworkJsonAdapter(moshi: Moshi) :
    JsonAdapter<NsfwResultNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "estimationTime",
      "aiResponse")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null estimationTime yields null
   * instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "estimationTime")

  private val nullableNsfwAiResultNetworkAdapter: JsonAdapter<NsfwAiResultNetwork?> =
      moshi.adapter(NsfwAiResultNetwork::class.java, emptySet(), "aiResponse")

  override fun fromJson(reader: JsonReader): NsfwResultNetwork {
    var id: String? = null
    var estimationTime: Int? = null
    var aiResponse: NsfwAiResultNetwork? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated id key replaces the earlier value; "id": null fails at once, while an
          // absent id fails after the loop.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> estimationTime = nullableIntAdapter.fromJson(reader)
        2 -> aiResponse = nullableNsfwAiResultNetworkAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NsfwResultNetwork(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        estimationTime = estimationTime,
        aiResponse = aiResponse
    )
  }

  /**
   * Null fields are handed to their nullable adapters, so how they appear in the output depends on
   * the writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value: NsfwResultNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("estimationTime")
    nullableIntAdapter.toJson(writer, value.estimationTime)
    writer.name("aiResponse")
    nullableNsfwAiResultNetworkAdapter.toJson(writer, value.aiResponse)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NsfwResultNetwork").append(')') }
}
