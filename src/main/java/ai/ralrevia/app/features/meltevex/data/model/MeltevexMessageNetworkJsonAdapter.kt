/*
 * Converts MeltevexMessageNetwork to and from a JSON object whose five keys match its properties
 * one to one. Reading accepts keys in any order and skips unknown names with their values. It
 * checks required fields only once the object closes. The four string fields must be present and
 * non-null, while finishReason may be absent or null. Writing emits all five keys in declaration
 * order.
 */
package ai.ralrevia.app.features.meltevex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MeltevexMessageNetworkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MeltevexMessageNetwork>() {
  /**
   * The order here fixes the index selectName returns, which the when branches in fromJson rely
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversationId",
      "humanMessageId", "messageId", "content", "finishReason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "conversationId")

  /**
   * The lookup is the same as stringAdapter's; for finishReason a null result is kept rather than
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "finishReason")

  public override fun fromJson(reader: JsonReader): MeltevexMessageNetwork {
    var conversationId: String? = null
    var humanMessageId: String? = null
    var messageId: String? = null
    var content: String? = null
    var finishReason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each required field rejects an explicit JSON null at once, and a repeated key overwrites
        // the earlier value.
        0 -> conversationId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("conversationId", "conversationId", reader)
        1 -> humanMessageId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("humanMessageId", "humanMessageId", reader)
        2 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
            "messageId", reader)
        3 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        // There is no null check, so an explicit null and an absent key both leave finishReason
        // null.
        4 -> finishReason = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null here was never seen, so construction throws a missing-property
    // error naming it.
    return MeltevexMessageNetwork(
        conversationId = conversationId ?: throw Util.missingProperty("conversationId",
            "conversationId", reader),
        humanMessageId = humanMessageId ?: throw Util.missingProperty("humanMessageId",
            "humanMessageId", reader),
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        finishReason = finishReason
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MeltevexMessageNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversationId")
    stringAdapter.toJson(writer, value_.conversationId)
    writer.name("humanMessageId")
    stringAdapter.toJson(writer, value_.humanMessageId)
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    // finishReason is always named, but whether a null value shows up in the output depends on the
    // writer's serializeNulls setting.
    writer.name("finishReason")
    nullableStringAdapter.toJson(writer, value_.finishReason)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MeltevexMessageNetwork").append(')') }
}
