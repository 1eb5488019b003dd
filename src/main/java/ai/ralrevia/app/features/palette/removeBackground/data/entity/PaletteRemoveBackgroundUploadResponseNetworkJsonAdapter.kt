/*
 * Converts PaletteRemoveBackgroundUploadResponseNetwork to and from JSON with the keys id and
 * estimationTime. fromJson reads the keys in any order and skips unknown ones. It throws if id is
 * null or missing, and it leaves estimationTime null when that key is absent or null. toJson
 * writes both keys in a fixed order, id first, using the same two child adapters.
 */
package ai.ralrevia.app.features.palette.removeBackground.data.entity

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaletteRemoveBackgroundUploadResponseNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaletteRemoveBackgroundUploadResponseNetwork>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "estimationTime")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null maps to a Kotlin null
     * instead of failing the way a primitive int read would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "estimationTime")

    override fun fromJson(reader: JsonReader): PaletteRemoveBackgroundUploadResponseNetwork {
        var id: String? = null
        var estimationTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                // Values must be whole numbers: 2.0 reads as 2, while 1.5 makes the int adapter
                // throw.
                1 -> estimationTime = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Named arguments make the order of the arguments irrelevant. id is still checked, so a
        // missing id throws even after estimationTime was read.
        return PaletteRemoveBackgroundUploadResponseNetwork(
            estimationTime = estimationTime,
            id = id ?: throw JsonErrors.missingProperty("id",
                "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaletteRemoveBackgroundUploadResponseNetwork?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        // id is non-null in the model, so the plain string adapter is enough when writing.
        stringAdapter.toJson(writer, value_.id)
        writer.name("estimationTime")
        nullableIntAdapter.toJson(writer, value_.estimationTime)
        writer.endObject()
    }

    override
    fun toString(): String =
        buildString(66) { append("GeneratedJsonAdapter(PaletteRemoveBackgroundUploadResponseNetwork)") }
}
