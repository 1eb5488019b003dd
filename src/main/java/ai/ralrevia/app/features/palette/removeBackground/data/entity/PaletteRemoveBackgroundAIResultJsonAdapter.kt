/*
 * Reads and writes PaletteRemoveBackgroundAIResult as a JSON object with one optional key,
 * maskPath. fromJson walks the object, keeps maskPath when it sees it, and skips every other key
 * together with its value. An empty object therefore yields a result whose maskPath is null.
 * toJson always names the maskPath key; whether a null value is actually emitted depends on the
 * writer's serializeNulls setting.
 */
package ai.ralrevia.app.features.palette.removeBackground.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaletteRemoveBackgroundAIResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaletteRemoveBackgroundAIResult>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("maskPath")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "maskPath")

    override fun fromJson(reader: JsonReader): PaletteRemoveBackgroundAIResult {
        var maskPath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is maskPath. -1 is any unlisted key; skipping both its name and its value
            // keeps the reader in step.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated maskPath key overwrites the earlier value, and a JSON null stores
                // null.
                0 -> maskPath = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PaletteRemoveBackgroundAIResult(
            maskPath = maskPath
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaletteRemoveBackgroundAIResult?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("maskPath")
        nullableStringAdapter.toJson(writer, value_.maskPath)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(PaletteRemoveBackgroundAIResult)") }

}
