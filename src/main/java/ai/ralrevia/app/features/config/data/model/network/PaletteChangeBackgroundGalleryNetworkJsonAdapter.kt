/*
 * Converts a gallery object between JSON and PaletteChangeBackgroundGalleryNetwork. Decoding reads
 * lastUpdated directly and hands the items array to a Moshi list adapter. That adapter decodes
 * each element with whatever adapter Moshi supplies for
 * PaletteChangeBackgroundGalleryImageNetwork. Both fields must be present and non-null, or
 * decoding throws. Encoding writes lastUpdated, then items.
 */
package ai.ralrevia.app.features.config.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaletteChangeBackgroundGalleryNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaletteChangeBackgroundGalleryNetwork>() {
    /**
     * The when branches use these positions: 0 is lastUpdated, 1 is items.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "lastUpdated",
            "items",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "lastUpdated",
        )

    /**
     * Built once per adapter instance, so the element adapter lookup happens at construction
     * rather than on each decode.
     */
    private val listOfPaletteChangeBackgroundGalleryImageNetworkAdapter:
        JsonAdapter<List<@JvmSuppressWildcards PaletteChangeBackgroundGalleryImageNetwork>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PaletteChangeBackgroundGalleryImageNetwork::class.java,
            ),
            emptySet(),
            "items",
        )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): PaletteChangeBackgroundGalleryNetwork {
        var lastUpdated: Long? = null
        var items: List<PaletteChangeBackgroundGalleryImageNetwork>? = null

        reader.beginObject()
        // Keys can come in any order, because each value goes into its own local and the object is
        // built only after the loop.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lastUpdated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastUpdated",
                        "lastUpdated",
                        reader,
                    )
                }

                // An empty array gives an empty list and is accepted. If the element adapter
                // throws for any entry, the whole gallery decode fails.
                1 -> {
                    items =
                        listOfPaletteChangeBackgroundGalleryImageNetworkAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "items",
                            "items",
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
        // A missing lastUpdated or items key throws here, even if the other field was read.
        return PaletteChangeBackgroundGalleryNetwork(
            lastUpdated = lastUpdated ?: throw Util.missingProperty(
                "lastUpdated",
                "lastUpdated",
                reader,
            ),
            items = items ?: throw Util.missingProperty(
                "items",
                "items",
                reader,
            ),
        )
    }

    /**
     * The items list is written element by element through the list adapter, so each entry keeps
     * its own key order.
     */
    override fun toJson(
        writer: JsonWriter,
        value: PaletteChangeBackgroundGalleryNetwork?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastUpdated")
        longAdapter.toJson(writer, value.lastUpdated)
        writer.name("items")
        listOfPaletteChangeBackgroundGalleryImageNetworkAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * 59 = 21 for the prefix + 37 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("PaletteChangeBackgroundGalleryNetwork").append(')')
    }
}
