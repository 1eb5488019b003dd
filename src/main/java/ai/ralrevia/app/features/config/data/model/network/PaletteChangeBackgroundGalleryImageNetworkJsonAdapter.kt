/*
 * Converts a single gallery image object between JSON and
 * PaletteChangeBackgroundGalleryImageNetwork. The read loop matches each key by index against a
 * three-name table and stores the value in a nullable local. It throws at once on a JSON null,
 * skips unknown keys, and after the closing brace requires all three fields before building the
 * object. Encoding writes small, large and lastUpdated in that order. The gallery adapter reaches
 * this one through its list of items.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaletteChangeBackgroundGalleryImageNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaletteChangeBackgroundGalleryImageNetwork>() {
    /**
     * selectName returns 0 for small, 1 for large and 2 for lastUpdated; reordering this table
     * without changing the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "small",
            "large",
            "lastUpdated",
        )

    /**
     * Shared by small and large, since both are plain String fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "small",
        )

    /**
     * A Long holds values past Int's 2147483647 limit, so a number such as 1700000000000 reads
     * without overflow.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "lastUpdated",
        )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): PaletteChangeBackgroundGalleryImageNetwork {
        var small: String? = null
        var large: String? = null
        var lastUpdated: Long? = null

        reader.beginObject()
        // If a key repeats, the later value wins, because each branch simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    small = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "small",
                        "small",
                        reader,
                    )
                }

                1 -> {
                    large = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "large",
                        "large",
                        reader,
                    )
                }

                2 -> {
                    // Both a JSON null and a non-numeric value end decoding with an exception
                    // instead of a default.
                    lastUpdated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastUpdated",
                        "lastUpdated",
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
        // Example: {"small":"a","large":"b"} passes the loop but throws here because lastUpdated
        // was never read.
        return PaletteChangeBackgroundGalleryImageNetwork(
            small = small ?: throw Util.missingProperty(
                "small",
                "small",
                reader,
            ),
            large = large ?: throw Util.missingProperty(
                "large",
                "large",
                reader,
            ),
            lastUpdated = lastUpdated ?: throw Util.missingProperty(
                "lastUpdated",
                "lastUpdated",
                reader,
            ),
        )
    }

    /**
     * Throws on a null value; otherwise it writes all three fields in the table order used for
     * reading.
     */
    override fun toJson(
        writer: JsonWriter,
        value: PaletteChangeBackgroundGalleryImageNetwork?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("small")
        stringAdapter.toJson(writer, value.small)
        writer.name("large")
        stringAdapter.toJson(writer, value.large)
        writer.name("lastUpdated")
        longAdapter.toJson(writer, value.lastUpdated)
        writer.endObject()
    }

    /**
     * 64 = 21 for the prefix + 42 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("PaletteChangeBackgroundGalleryImageNetwork").append(')')
    }
}
