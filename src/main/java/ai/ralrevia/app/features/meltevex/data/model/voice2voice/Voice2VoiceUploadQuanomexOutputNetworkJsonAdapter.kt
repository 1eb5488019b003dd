/*
 * Reads and writes Voice2VoiceUploadQuanomexOutputNetwork as a JSON object whose only known key is
 * text. Reading skips other keys and requires a non-null text. Writing emits text alone.
 */
package ai.ralrevia.app.features.meltevex.data.model.voice2voice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Voice2VoiceUploadQuanomexOutputNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Voice2VoiceUploadQuanomexOutputNetwork>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): Voice2VoiceUploadQuanomexOutputNetwork {
        // This stays null until a text key is read, which lets the check after endObject tell an
        // absent key from a present one.
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A second text key overwrites the first value; if the adapter returns null,
                    // unexpectedNull is thrown instead.
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"text":"hi"} yields text = "hi", while {} throws missingProperty.
        return Voice2VoiceUploadQuanomexOutputNetwork(
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Voice2VoiceUploadQuanomexOutputNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("Voice2VoiceUploadAvanegarOutputNetwork").append(')')
    }
}
