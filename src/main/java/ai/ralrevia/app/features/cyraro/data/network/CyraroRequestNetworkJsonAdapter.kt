/*
 * Moshi adapter that maps CyraroRequestNetwork to a JSON object with four required keys:
 * estimationTime, requestTime, trackId and state. One Int adapter handles estimationTime, and one
 * String adapter is reused for the other three fields. fromJson stores each value in a nullable
 * local as its key appears, in any order. It builds the object only after endObject has consumed
 * the whole JSON object. toJson writes the four keys in the fixed order above.
 */
package ai.ralrevia.app.features.cyraro.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonErrors

class CyraroRequestNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CyraroRequestNetwork>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "estimationTime",
        "requestTime",
        "trackId",
        "state"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "estimationTime"
    )

    /**
     * This adapter is named after requestTime only, but it decodes and encodes all three string
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "requestTime"
    )

    override fun fromJson(reader: JsonReader): CyraroRequestNetwork {
        var estimationTime: Int? = null
        var requestTime: String? = null
        var trackId: String? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options: 0 is estimationTime, 1 is requestTime, 2 is
            // trackId and 3 is state. -1 means an unlisted key, whose name and value are both
            // skipped.
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws at once instead of being treated as
                // absent. A repeated key simply overwrites the earlier value.
                0 -> estimationTime = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("estimationTime", "estimationTime", reader)

                1 -> requestTime = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("requestTime", "requestTime", reader)

                2 -> trackId = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("trackId", "trackId", reader)

                3 -> state = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("state", "state", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that is still null here never appeared. For example, an object without trackId
        // throws missingProperty for trackId. When several fields are missing, the first one in
        // constructor order is reported.
        return CyraroRequestNetwork(
            estimationTime = estimationTime
                ?: throw JsonErrors.missingProperty("estimationTime", "estimationTime", reader),
            requestTime = requestTime
                ?: throw JsonErrors.missingProperty("requestTime", "requestTime", reader),
            trackId = trackId
                ?: throw JsonErrors.missingProperty("trackId", "trackId", reader),
            state = state
                ?: throw JsonErrors.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CyraroRequestNetwork?) {
        // Nullable values must go through the nullSafe() wrapper, which writes a JSON null and
        // never reaches this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("estimationTime")
        intAdapter.toJson(writer, value_.estimationTime)

        writer.name("requestTime")
        stringAdapter.toJson(writer, value_.requestTime)

        writer.name("trackId")
        stringAdapter.toJson(writer, value_.trackId)

        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    /**
     * 41 equals the length of "GeneratedJsonAdapter(CyraroRequestNetwork)".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CyraroRequestNetwork").append(')')
    }
}
