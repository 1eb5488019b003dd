/*
 * Moshi adapter for EmptyResponse: reading accepts any JSON object and discards its contents,
 * writing emits {}.
 */
package ai.ralrevia.app.utils.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class EmptyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmptyResponse>() {
    /**
     * With no names registered, selectName always returns -1, so every field is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): EmptyResponse {
        // beginObject still requires an object, so an array or a bare value fails to parse.
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A new instance is returned on each read.
        return EmptyResponse()
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EmptyResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(
        capacity = 35,
    ) {
        append("GeneratedJsonAdapter(EmptyResponse)")
    }
}
