/*
 * Converts one release note object between JSON and ConfigVersionReleaseNoteNetwork with the same
 * read loop as the version adapter. Keys are matched by index against a two-name table, and values
 * are held in nullable locals. Both fields must be present and non-null before the object is
 * built. Encoding writes type, then title.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigVersionReleaseNoteNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigVersionReleaseNoteNetwork>() {
    /**
     * Index 0 is type and 1 is title; the when branches below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "type",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ConfigVersionReleaseNoteNetwork {
        var type: Int? = null
        var title: String? = null

        reader.beginObject()
        // Extra keys are skipped along with their values, so they do not stop decoding. A repeated
        // key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"type":1} gets through the loop but throws here with a missing-property error
        // for title.
        return ConfigVersionReleaseNoteNetwork(
            type = type ?: throw Util.missingProperty(
                "type",
                "type",
                reader,
            ),
            title = title ?: throw Util.missingProperty(
                "title",
                "title",
                reader,
            ),
        )
    }

    /**
     * A null value throws instead of writing a JSON null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ConfigVersionReleaseNoteNetwork?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * 53 = 21 for the prefix + 31 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ConfigVersionReleaseNoteNetwork").append(')')
    }
}
