/*
 * Reads and writes ViraNetwork envelopes for one concrete type argument, which is supplied through
 * the types array when the adapter is built. The data field uses whatever adapter Moshi resolves
 * for that argument, and status uses a nullable string adapter.
 */
package ai.ralrevia.app.features.config.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import com.squareup.moshi.internal.Util as JsonErrors

class ViraNetworkJsonAdapter<T>(`moshi`: Moshi, types: Array<Type>) :
    JsonAdapter<ViraNetwork<T>>() {
  init {
    // Exactly one type argument is needed: for ViraNetwork<X> the array must be [X], otherwise
    // construction fails with IllegalArgumentException.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "status")

  private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): ViraNetwork<T>? {
    var data_: T? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // data is mandatory even when the type argument is nullable: a JSON null here, or a key
        // that is still missing after the loop, throws instead of producing null.
        0 -> data_ = tNullableAnyAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("data_", "data", reader)
        1 -> status = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ViraNetwork<T>(
        data = data_ ?: throw JsonErrors.missingProperty("data_", "data", reader),
        status = status
    )
  }

  override fun toJson(writer: JsonWriter, value: ViraNetwork<T>?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("data")
    tNullableAnyAdapter.toJson(writer, value.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ViraNetwork)"
}
