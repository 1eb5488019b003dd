/*
 * Reads and writes QuanomexTrackNetwork as a JSON object with one required text string, using
 * Moshi's streaming API. fromJson ignores any other keys and throws if text is null. If the object
 * ends without text, it throws a missing-property error.
 */
package ai.ralrevia.app.features.quanomex.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuanomexTrackNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<QuanomexTrackNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): QuanomexTrackNetwork? {

        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                }

                -1 -> {
                    // Unknown keys lose both their name and value, so {"text":"hi","lang":"en"}
                    // yields text "hi".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This check runs only after the whole object is read, so an empty object {} fails here
        // and not inside the loop.
        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }

        return QuanomexTrackNetwork(text!!)
    }

    override fun toJson(writer: JsonWriter, value: QuanomexTrackNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuanomexTrackNetwork)"
}
