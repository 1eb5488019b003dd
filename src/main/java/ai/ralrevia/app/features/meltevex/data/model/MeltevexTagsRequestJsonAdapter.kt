/*
 * Converts MeltevexTagsRequest to and from a JSON object with one key, "tags", whose value is a
 * string array. Reading skips unknown names and requires tags to be present and non-null. Writing
 * emits the single key.
 */
package ai.ralrevia.app.features.meltevex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MeltevexTagsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MeltevexTagsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tags")

  /**
   * Built from a parameterized List<String> type, so Moshi resolves a collection adapter for the
   * array elements.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  public override fun fromJson(reader: JsonReader): MeltevexTagsRequest {
    var tags: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated tags key keeps the last array, and an empty array is accepted.
        0 -> tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing tags key fails here, after the whole object has been consumed.
    return MeltevexTagsRequest(
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MeltevexTagsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MeltevexTagsRequest").append(')') }
}
