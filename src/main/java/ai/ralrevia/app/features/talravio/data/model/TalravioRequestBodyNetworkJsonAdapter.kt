/*
 * Converts TalravioRequestBodyNetwork to and from a JSON object with three required keys: text and
 * speaker as strings, speed as a float. fromJson fills a nullable local for each key that
 * selectName matches and skips anything else. Once the object closes, it rejects any key that
 * never appeared. toJson always writes text, speaker and speed in that order.
 */
package ai.ralrevia.app.features.talravio.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TalravioRequestBodyNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<TalravioRequestBodyNetwork>() {
    /**
     * The indexes follow this order: 0 is text, 1 is speaker and 2 is speed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "speaker", "speed")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * speed is decoded by Moshi's built-in Float adapter. A JSON null there throws unexpectedNull
     * instead of defaulting to 0.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "speed")

    override fun fromJson(reader: JsonReader): TalravioRequestBodyNetwork? {
        var text: String? = null
        var speaker: String? = null
        var speed: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                }

                // text and speaker share one String adapter, because both are plain unannotated
                // strings.
                1 -> {
                    speaker = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("speaker", "speaker", reader)
                }

                2 -> {
                    speed = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("speed", "speed", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }

        if (speaker == null) {
            throw Util.missingProperty("speaker", "speaker", reader)
        }

        // A body such as {"text":"a","speaker":"b"} reaches this point with speed still null and
        // fails as a missing property.
        if (speed == null) {
            throw Util.missingProperty("speed", "speed", reader)
        }

        return TalravioRequestBodyNetwork(
            text = text!!,
            speaker = speaker!!,
            speed = speed!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: TalravioRequestBodyNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("speaker")
        stringAdapter.toJson(writer, value.speaker)
        writer.name("speed")
        floatAdapter.toJson(writer, value.speed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TalravioRequestBodyNetwork)"
}
