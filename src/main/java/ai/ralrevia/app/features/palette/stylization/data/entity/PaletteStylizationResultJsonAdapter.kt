/*
 * Parses and writes the nested PaletteStylizationResult object with Moshi's streaming API.
 * fromJson throws if the status field is missing or null, and it skips any other keys.
 */
package ai.ralrevia.app.features.palette.stylization.data.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
internal class PaletteStylizationResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaletteStylizationResult>() {
    /**
     * Only status is listed, so selectName returns 0 for it and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status",
        )

    override fun fromJson(reader: JsonReader): PaletteStylizationResult {
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Throws when status is a JSON null and reports the reader's path.
                0 ->
                    status =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Throws missingProperty when the object closed without a status key, for example on {} or
        // {"other":1}.
        return PaletteStylizationResult(status = status ?: throw Util.missingProperty("status", "status", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: PaletteStylizationResult?,
    ) {
        // Rejects null. Writing a nullable value needs the nullSafe() wrapper named in the
        // message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * The capacity of 46 equals the length of the fixed label.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(PaletteStylizationResult)") }
}
