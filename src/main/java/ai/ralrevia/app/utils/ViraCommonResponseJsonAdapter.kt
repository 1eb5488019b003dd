/*
 * Converts ViraCommonResponse<T> to and from a JSON object whose data value is read and written by
 * the adapter Moshi supplies for T. The element type arrives in types and is checked once in init.
 * It resolves a single adapter that both fromJson and toJson share.
 */
package ai.ralrevia.app.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ViraCommonResponseJsonAdapter<T>(
    moshi: Moshi, types: Array<Type>
) : JsonAdapter<ViraCommonResponse<T>>() {
  init {
    // Exactly one type argument is accepted, matching T; for ViraCommonResponse<List<String>>,
    // types holds List<String>. Any other count fails at construction.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The adapter is looked up as Any and then cast, so nothing checks at runtime that it actually
   * produces T.
   */
  @Suppress("UNCHECKED_CAST")
  private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter<Any>(types[0], 
      emptySet(), "data") as JsonAdapter<T>

  override fun fromJson(reader: JsonReader): ViraCommonResponse<T> {
    var data: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null data value throws, so {"data": null} is rejected even though T is declared
        // without a bound. A repeated data key keeps the last value.
        0 -> data = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing data key throws missingProperty. Other keys were skipped above and do not affect
    // the result.
    return ViraCommonResponse<T>(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ViraCommonResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    tNullableAnyAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ViraCommonResponse").append(')')
  }
}
