/*
 * Maps QuanomexResponseNetwork to and from a JSON object with the keys "data", "requestId" and
 * "status". fromJson sends "data" to the nested adapter and the two strings to one shared string
 * adapter. Every field is required, and a null for any of them throws as soon as it is read.
 * toJson writes the three keys in a fixed order: data, requestId, status.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class QuanomexResponseNetworkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuanomexResponseNetwork>() {
  /**
   * The positions 0, 1 and 2 here line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "requestId", "status")

  /**
   * The nested object is read by the adapter Moshi supplies for QuanomexProcessedTextNetwork, so
   * its own "result" rules apply inside "data".
   */
  private val quanomexProcessedTextNetworkAdapter: JsonAdapter<QuanomexProcessedTextNetwork> =
      moshi.adapter(QuanomexProcessedTextNetwork::class.java, emptySet(), "data")

  /**
   * This single adapter reads and writes both requestId and status.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  public override fun fromJson(reader: JsonReader): QuanomexResponseNetwork {
    // The local is named data_, and error messages report "data_" as the property and "data" as
    // the JSON name.
    var data_: QuanomexProcessedTextNetwork? = null
    var requestId: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter consumes the whole "data" object before the loop moves on. A JSON
        // null here throws at once.
        0 -> data_ =
            quanomexProcessedTextNetworkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "requestId", reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in order: data, then requestId, then status. For example,
    // {"data":{"result":"x"},"status":"ok"} throws missingProperty for requestId.
    return QuanomexResponseNetwork(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: QuanomexResponseNetwork?) {
    // A null value is rejected; callers needing nulls must use nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // The nested object is written through the same adapter that reads it, so it round-trips with
    // the same "result" key.
    quanomexProcessedTextNetworkAdapter.toJson(writer, value.data)
    writer.name("requestId")
    stringAdapter.toJson(writer, value.requestId)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  /**
   * The capacity of 45 is the exact label length: 21 + 23 + 1.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("QuanomexResponseNetwork").append(')') }
}
