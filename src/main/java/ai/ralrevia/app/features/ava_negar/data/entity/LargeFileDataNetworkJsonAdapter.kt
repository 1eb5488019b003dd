/*
 * Reads and writes LargeFileDataNetwork as a JSON object through Moshi. Keys are matched by index
 * against a fixed options table. fromJson walks the object once, keeps the last value seen for
 * each known key and skips unknown keys. It throws when token is null or absent, while
 * processEstimation may be null or missing. toJson writes both keys in a fixed order and rejects a
 * null value itself.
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
 *     "token": "123456789"
 * }
 * ```
 */
class LargeFileDataNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LargeFileDataNetwork>() {
    /**
     * The order of these names fixes the indices selectName returns below: 0 for token and 1 for
     * processEstimation. It returns -1 for any other key.
     */
    private val options = JsonReader.Options.of("token", "processEstimation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "token")
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, setOf(), "processEstimation")

    override fun fromJson(reader: JsonReader): LargeFileDataNetwork {
        reader.beginObject()
        var token: String? = null
        var processEstimation: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for token fails here at once with unexpectedNull, before
                // the missing-key check after the loop is reached.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token",
                    "token",
                    reader,
                )

                1 -> processEstimation = doubleAdapter.fromJson(reader)
                -1 -> {
                    // The name and its value must both be skipped so the reader stays positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"token":"a"} yields LargeFileDataNetwork("a", null), while {} or
        // {"processEstimation":1.5} throws missingProperty here.
        return LargeFileDataNetwork(
            token ?: throw Util.missingProperty("token", "token", reader),
            processEstimation,
        )
    }

    override fun toJson(writer: JsonWriter, value: LargeFileDataNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("processEstimation")
        doubleAdapter.toJson(writer, value.processEstimation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LargeFileDataNetwork)"
}
