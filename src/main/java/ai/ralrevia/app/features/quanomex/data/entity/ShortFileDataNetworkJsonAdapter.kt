/*
 * Converts ShortFileDataNetwork to and from a JSON object with two string fields, using one shared
 * String adapter for both. Reading fills local slots name by name and builds the value only after
 * the object closes, so both keys must be present. Writing emits text, then requestId.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ShortFileDataNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShortFileDataNetwork>() {
    /**
     * selectName returns 0 for "text" and 1 for "requestId", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "requestId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "text")

    public override fun fromJson(reader: JsonReader): ShortFileDataNetwork {
        var text: String? = null
        var requestId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped with their value. A repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while a missing key throws at construction.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShortFileDataNetwork(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ShortFileDataNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ShortFileDataNetwork").append(')')
        }
}
