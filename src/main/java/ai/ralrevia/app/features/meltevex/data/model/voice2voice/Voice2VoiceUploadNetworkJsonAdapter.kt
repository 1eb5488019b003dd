/*
 * Converts Voice2VoiceUploadNetwork to and from a JSON object with four required keys, one of
 * which holds a nested object. fromJson loops over the keys in whatever order they arrive and uses
 * each key's options index to route it to a local variable. It hands the nested quanomexOutput
 * object to the adapter Moshi supplies for that type and skips anything else. Only after endObject
 * does it check that all four keys were seen, so a missing key is reported at the object's end.
 * toJson writes the keys in a fixed order and uses daniarOutput as the name for meltevexOutput.
 */
package ai.ralrevia.app.features.meltevex.data.model.voice2voice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Voice2VoiceUploadNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Voice2VoiceUploadNetwork>() {

    /**
     * Index order here must match the when branches: 0 talravioId, 1 quanomexOutput, 2 daniarOutput,
     * 3 conversationId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "talravioId",
        "quanomexOutput",
        "daniarOutput",
        "conversationId"
    )

    /**
     * One String adapter serves all three string fields; the "talravioId" argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "talravioId")

    /**
     * Parses the nested quanomexOutput object, such as {"text":"hi"}; any exception thrown while
     * reading it passes straight out of this fromJson.
     */
    private val voice2VoiceUploadQuanomexOutputNetworkAdapter:
            JsonAdapter<Voice2VoiceUploadQuanomexOutputNetwork> =
        moshi.adapter(Voice2VoiceUploadQuanomexOutputNetwork::class.java, emptySet(), "quanomexOutput")

    override fun fromJson(reader: JsonReader): Voice2VoiceUploadNetwork {
        // All four start as null, so the final checks can tell a key that never appeared from one
        // that did.
        var talravioId: String? = null
        var quanomexOutput: Voice2VoiceUploadQuanomexOutputNetwork? = null
        var meltevexOutput: String? = null
        var conversationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    talravioId = stringAdapter.fromJson(reader)
                    if (talravioId == null) {
                        throw Util.unexpectedNull("talravioId", "talravioId", reader)
                    }
                }
                1 -> {
                    quanomexOutput = voice2VoiceUploadQuanomexOutputNetworkAdapter.fromJson(reader)
                    if (quanomexOutput == null) {
                        throw Util.unexpectedNull("quanomexOutput", "quanomexOutput", reader)
                    }
                }
                2 -> {
                    meltevexOutput = stringAdapter.fromJson(reader)
                    if (meltevexOutput == null) {
                        // Both the property name and its differing JSON key, daniarOutput, are
                        // passed to the error.
                        throw Util.unexpectedNull("meltevexOutput", "daniarOutput", reader)
                    }
                }
                3 -> {
                    conversationId = stringAdapter.fromJson(reader)
                    if (conversationId == null) {
                        throw Util.unexpectedNull("conversationId", "conversationId", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For
        // {"talravioId":"a","quanomexOutput":{"text":"hi"},"daniarOutput":"b","conversationId":"c"}
        // this returns talravioId = a, quanomexOutput.text = hi, meltevexOutput = b and
        // conversationId = c. If conversationId is left out, its missingProperty throws instead.
        return Voice2VoiceUploadNetwork(
            talravioId = talravioId ?: throw Util.missingProperty("talravioId", "talravioId", reader),
            quanomexOutput = quanomexOutput ?: throw Util.missingProperty(
                "quanomexOutput",
                "quanomexOutput",
                reader
            ),
            meltevexOutput = meltevexOutput ?: throw Util.missingProperty(
                "meltevexOutput",
                "daniarOutput",
                reader
            ),
            conversationId = conversationId ?: throw Util.missingProperty(
                "conversationId",
                "conversationId",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: Voice2VoiceUploadNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("talravioId")
        stringAdapter.toJson(writer, value.talravioId)
        writer.name("quanomexOutput")
        voice2VoiceUploadQuanomexOutputNetworkAdapter.toJson(writer, value.quanomexOutput)
        // This name must match the key read at index 2; otherwise reading the output back would
        // skip it and fail with missingProperty for meltevexOutput.
        writer.name("daniarOutput")
        stringAdapter.toJson(writer, value.meltevexOutput)
        writer.name("conversationId")
        stringAdapter.toJson(writer, value.conversationId)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("Voice2VoiceUploadNetwork").append(')')
    }
}
