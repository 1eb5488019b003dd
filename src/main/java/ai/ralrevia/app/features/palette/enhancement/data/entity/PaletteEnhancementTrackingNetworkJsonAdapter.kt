/*
 * Maps PaletteEnhancementTrackingNetwork to and from a JSON object with the keys imagePath, scale
 * and status. imagePath and status share one nullable String adapter, and scale uses a non-null
 * one, so scale is the only value checked on read. fromJson collects the values in local
 * variables, skips unknown names, and constructs the object after endObject. toJson writes all
 * three keys in declaration order.
 */
package ai.ralrevia.app.features.palette.enhancement.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaletteEnhancementTrackingNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaletteEnhancementTrackingNetwork>() {
    /**
     * The option indexes 0, 1 and 2 match the when branches for imagePath, scale and status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imagePath", "scale", "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imagePath")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "scale")

    public override fun fromJson(reader: JsonReader): PaletteEnhancementTrackingNetwork {
        var imagePath: String? = null
        var scale: String? = null
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // imagePath and status both end up null whether the key is null or absent.
                0 -> imagePath = nullableStringAdapter.fromJson(reader)
                // An explicit null for scale throws here, before the rest of the object is read.
                1 -> scale = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("scale", "scale", reader)

                2 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PaletteEnhancementTrackingNetwork(
            imagePath = imagePath,
            scale = scale ?: throw Util.missingProperty("scale", "scale", reader),
            status = status,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PaletteEnhancementTrackingNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("imagePath")
        nullableStringAdapter.toJson(writer, value_.imagePath)
        writer.name("scale")
        stringAdapter.toJson(writer, value_.scale)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    public override fun toString(): String =
            "GeneratedJsonAdapter(PaletteEnhancementTrackingNetwork)"
}
