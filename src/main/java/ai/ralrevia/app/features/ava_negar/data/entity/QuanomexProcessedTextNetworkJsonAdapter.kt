/*
 * Converts QuanomexProcessedTextNetwork to and from a JSON object with one key, result, using
 * Moshi's reader and writer. fromJson scans every key, keeps the last result seen and skips the
 * rest. It then fails if result was null or never present. toJson writes that single key and
 * refuses a null value.
 */
package ai.ralrevia.app.features.ava_negar.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * // JSON representation
 * {
 *     "result": "This is an example for speech to text app."
 * }
 * ```
 */
class QuanomexProcessedTextNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuanomexProcessedTextNetwork>() {

    /**
     * selectName returns 0 for result and -1 for any other key.
     */
    private val options = JsonReader.Options.of("result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "result")

    override fun fromJson(reader: JsonReader): QuanomexProcessedTextNetwork {
        reader.beginObject()
        var result: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"result":null} throws unexpectedNull here, while {"other":1}
                // reaches the missingProperty throw after the loop.
                0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result",
                    "result",
                    reader,
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QuanomexProcessedTextNetwork(
            result ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: QuanomexProcessedTextNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuanomexProcessedTextNetwork)"
}
