/*
 * Converts MeltevexConversationNetwork to and from a JSON object with the string keys "id" and
 * "title". Reading accepts the keys in any order and skips unknown names. It checks the required
 * values only after the object closes. Writing emits both keys in a fixed order through the one
 * shared string adapter.
 */
package ai.ralrevia.app.features.meltevex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MeltevexConversationNetworkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MeltevexConversationNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): MeltevexConversationNetwork {
    var id: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value. An explicit JSON null throws here, while
        // the object is still being read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null, so construction fails with a missing-property error.
    return MeltevexConversationNetwork(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MeltevexConversationNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * The buildString argument only sets the initial capacity of the builder.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MeltevexConversationNetwork").append(')') }
}
