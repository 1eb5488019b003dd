/*
 * Converts ConfigObjectNetwork, a name paired with a value of some type T, to and from a JSON
 * object with keys name and value. The concrete T arrives in the types array, so one class serves
 * every list element type, for example Long for lastUpdate entries. Both keys are required, and
 * neither may be null.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Type

class ConfigObjectNetworkJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ConfigObjectNetwork<T?>>() {
    // Exactly one type argument is needed for the type variable T.
    init {
        // The init block is declared before the adapter fields, so this check runs before types[0]
        // is read below.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * name is index 0 and value is index 1 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Built from types[0]; for List<ConfigObjectNetwork<ConfigTileNetwork>> that is
     * ConfigTileNetwork.
     */
    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "value")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ConfigObjectNetwork<T?> {
        var name: String? = null
        var value: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    // Rejecting null here means a value read by fromJson is never null, despite
                    // the T? in the return type.
                    value = tNullableAnyAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"name":"a"} with no value key fails here.
        return ConfigObjectNetwork(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ConfigObjectNetwork<T?>?) {
        // Null input is refused; nullSafe() wraps this adapter to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        tNullableAnyAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfigObjectNetwork)"
}
