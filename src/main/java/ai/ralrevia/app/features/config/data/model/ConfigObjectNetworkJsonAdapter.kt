/*
 * Reads and writes one ConfigObjectNetwork<T> as {"name":...,"value":...}. The value's adapter is
 * chosen at construction from the single type argument passed in types. Both keys are required:
 * fromJson collects them in any order, skips unknown keys and reports missing ones after
 * endObject. toJson writes name first, then value.
 */
package ai.ralrevia.app.features.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * types holds the type arguments for T. For the tiles list in ConfigNetworkJsonAdapter it is
 * [ConfigTileNetwork], so values are read as tiles.
 */
class ConfigObjectNetworkJsonAdapter<T>(
    moshi: Moshi, types: Array<Type>
) : JsonAdapter<ConfigObjectNetwork<T>>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val valueAdapter: JsonAdapter<T>

    init {
        // Any count other than one fails construction with IllegalArgumentException before any
        // adapter is looked up.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
        @Suppress("UNCHECKED_CAST") val t = types[0]
        valueAdapter = moshi.adapter(t, emptySet(), "value")
    }

    override fun fromJson(reader: JsonReader): ConfigObjectNetwork<T> {
        var name: String? = null
        var value: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // A JSON null value throws even if T itself could be nullable, because the value
                // adapter's result is checked with ?:.
                1 -> value = valueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return ConfigObjectNetwork<T>(
            name = name
                ?: throw Util.missingProperty("name", "name", reader),
            value = value
                ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigObjectNetwork<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("ConfigObjectNetwork")
        append(')')
    }
}
