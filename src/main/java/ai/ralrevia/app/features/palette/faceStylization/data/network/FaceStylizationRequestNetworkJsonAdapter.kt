/*
 * Converts FaceStylizationRequestNetwork to and from JSON. One String adapter serves requestTime,
 * trackId and state, and an Int adapter handles estimationTime, so none of the four may be null.
 * fromJson gathers values into nullable locals as keys arrive in any order and skips unknown keys.
 * After the object closes, it throws for the first absent field in declaration order, and toJson
 * writes all four fields in that same order.
 */
package ai.ralrevia.app.features.palette.faceStylization.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonErrors

class FaceStylizationRequestNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FaceStylizationRequestNetwork>() {
    /**
     * Positions 0 to 3 here are the branch numbers used in fromJson, so reordering these names
     * means reordering those branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("estimationTime", "requestTime", "trackId", "state")

    /**
     * Int::class.java selects Moshi's adapter for primitive int, unlike the boxed type used
     * elsewhere where a field may be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "estimationTime")

    /**
     * This single adapter instance is reused for requestTime, trackId and state.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestTime")

    override fun toString(): String =
        buildString(51) { append("GeneratedJsonAdapter(FaceStylizationRequestNetwork)") }

    override fun fromJson(reader: JsonReader): FaceStylizationRequestNetwork {
        var estimationTime: Int? = null
        var requestTime: String? = null
        var trackId: String? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch overwrites its local, so a repeated key keeps the last value.
                0 -> estimationTime = intAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("estimationTime", "estimationTime", reader)
                1 -> requestTime = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("requestTime", "requestTime", reader)
                2 -> trackId = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("trackId", "trackId", reader)
                3 -> state = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("state", "state", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FaceStylizationRequestNetwork(
            estimationTime = estimationTime ?: throw JsonErrors.missingProperty("estimationTime",
                    "estimationTime", reader),
            requestTime = requestTime ?: throw JsonErrors.missingProperty("requestTime", "requestTime", reader),
            trackId = trackId ?: throw JsonErrors.missingProperty("trackId", "trackId", reader),
            state = state ?: throw JsonErrors.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FaceStylizationRequestNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("estimationTime")
        intAdapter.toJson(writer, value.estimationTime)
        writer.name("requestTime")
        stringAdapter.toJson(writer, value.requestTime)
        writer.name("trackId")
        stringAdapter.toJson(writer, value.trackId)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
