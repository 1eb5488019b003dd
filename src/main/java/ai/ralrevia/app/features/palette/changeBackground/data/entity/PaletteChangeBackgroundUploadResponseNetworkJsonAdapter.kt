/*
 * Converts PaletteChangeBackgroundUploadResponseNetwork to and from a JSON object with the keys id
 * and estimationTime, using Moshi's String adapter and nullable Int adapter for the values.
 * Reading walks the object once and matches each name against a prebuilt option list, and the
 * value is built only after the object closes. Writing emits both keys in a fixed order.
 */
package ai.ralrevia.app.features.palette.changeBackground.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaletteChangeBackgroundUploadResponseNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaletteChangeBackgroundUploadResponseNetwork>() {
    /**
     * The index order here sets the when branches in fromJson: 0 is id and 1 is estimationTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "estimationTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "estimationTime")

    public override fun fromJson(reader: JsonReader): PaletteChangeBackgroundUploadResponseNetwork {
        var id: String? = null
        var estimationTime: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails right away, while a missing id fails only
                // after the whole object has been read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)

                // A JSON null and an absent key both leave estimationTime null, so the two cases
                // can't be told apart afterwards.
                1 -> estimationTime = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PaletteChangeBackgroundUploadResponseNetwork(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            estimationTime = estimationTime,
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: PaletteChangeBackgroundUploadResponseNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("estimationTime")
        nullableIntAdapter.toJson(writer, value_.estimationTime)
        writer.endObject()
    }

    public override fun toString(): String =
            "GeneratedJsonAdapter(PaletteChangeBackgroundUploadResponseNetwork)"
}
