/*
 * Maps PaletteRemoveBackgroundTrackResponseNetwork to and from JSON. It requires an id string and
 * allows aiResponse to be missing or null. The nested aiResponse object is passed to the adapter
 * Moshi supplies for PaletteRemoveBackgroundAIResponse, so that type's own rules apply inside it,
 * such as its required result. fromJson gathers both keys in any order and builds the object only
 * after endObject.
 */
package ai.ralrevia.app.features.palette.removeBackground.data.entity

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaletteRemoveBackgroundTrackResponseNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaletteRemoveBackgroundTrackResponseNetwork>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "aiResponse")

    /**
     * This adapter is non-null, and a JSON null for id is caught by the explicit check in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Declared nullable, and no null check follows its read in fromJson, so whatever it returns
     * for aiResponse is stored as is.
     */
    private val nullablePaletteRemoveBackgroundAIResponseAdapter:
            JsonAdapter<PaletteRemoveBackgroundAIResponse?> =
        moshi.adapter(PaletteRemoveBackgroundAIResponse::class.java, emptySet(), "aiResponse")

    override fun fromJson(reader: JsonReader): PaletteRemoveBackgroundTrackResponseNetwork {
        var id: String? = null
        var aiResponse: PaletteRemoveBackgroundAIResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For example, {"id":null} throws here, while {} gets past the loop and fails at
                // the missingProperty check below.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                1 -> aiResponse = nullablePaletteRemoveBackgroundAIResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // id is enforced here, after the loop. aiResponse stays null when its key never appeared.
        return PaletteRemoveBackgroundTrackResponseNetwork(
            id = id ?: throw JsonErrors.missingProperty("id",
                "id", reader),
            aiResponse = aiResponse
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaletteRemoveBackgroundTrackResponseNetwork?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("aiResponse")
        // A null aiResponse is handed to the nullable adapter rather than being left out by this
        // code.
        nullablePaletteRemoveBackgroundAIResponseAdapter.toJson(writer, value_.aiResponse)
        writer.endObject()
    }

    override
    fun toString(): String =
        buildString(65) { append("GeneratedJsonAdapter(PaletteRemoveBackgroundTrackResponseNetwork)") }
}
