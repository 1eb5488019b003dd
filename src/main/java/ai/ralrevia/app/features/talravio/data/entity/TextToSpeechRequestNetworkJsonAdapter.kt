/*
 * Converts TextToSpeechRequestNetwork to and from a JSON object for Moshi. Moshi finds this class
 * by its name for the @JsonClass(generateAdapter = true) type. Reading collects each known key
 * into a nullable local and builds the object only after the JSON object closes. Writing emits all
 * six keys in a fixed order. Both directions share two child adapters, one for String and one for
 * Float, resolved once from the given Moshi.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextToSpeechRequestNetworkJsonAdapter(moshi: Moshi) :
    JsonAdapter<TextToSpeechRequestNetwork>() {
    /**
     * Each name's position is the index that selectName returns and that fromJson's when cases
     * test, so reordering this list without changing those cases would route values into the wrong
     * properties.
     */
    private val options = JsonReader.Options.of(
        "data",
        "speaker",
        "speed",
        "filePath",
        "base64",
        "checksum",
    )

    /**
     * One String adapter serves all five String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "data")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "speed")

    override fun fromJson(reader: JsonReader): TextToSpeechRequestNetwork {
        var data: String? = null
        var speaker: String? = null
        var speed: Float? = null
        var filePath: String? = null
        var base64: String? = null
        var checksum: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. An explicit JSON
            // null for any known key throws at once rather than falling back to a default.
            when (reader.selectName(options)) {
                0 -> data = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)

                1 -> speaker =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("speaker", "speaker", reader)

                2 -> speed =
                    floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("speed", "speed", reader)

                3 -> filePath =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("filePath", "filePath", reader)

                4 -> base64 =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("base64", "base64", reader)

                5 -> checksum =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("checksum", "checksum", reader)

                -1 -> {
                    // For an unmatched key selectName returns -1 and leaves the name unconsumed,
                    // so the name must be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // data, speaker and speed must have appeared. The other three fall back to the
        // constructor's default strings, e.g. {"data":"hi","speaker":"a","speed":1.0} yields
        // filePath "true", base64 "0" and checksum "0".
        return TextToSpeechRequestNetwork(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            speaker = speaker ?: throw Util.missingProperty("speaker", "speaker", reader),
            speed = speed ?: throw Util.missingProperty("speed", "speed", reader),
            filePath = filePath ?: "true",
            base64 = base64 ?: "0",
            checksum = checksum ?: "0",
        )
    }

    override fun toJson(writer: JsonWriter, value: TextToSpeechRequestNetwork?) {
        // Writing a null root throws here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value.data)

        writer.name("speaker")
        stringAdapter.toJson(writer, value.speaker)

        writer.name("speed")
        floatAdapter.toJson(writer, value.speed)

        writer.name("filePath")
        stringAdapter.toJson(writer, value.filePath)

        writer.name("base64")
        stringAdapter.toJson(writer, value.base64)

        writer.name("checksum")
        stringAdapter.toJson(writer, value.checksum)

        writer.endObject()
    }

    /**
     * Capacity 48 matches the text exactly: 21 characters of prefix, 26 of type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("TextToSpeechRequestNetwork").append(')')
    }
}
