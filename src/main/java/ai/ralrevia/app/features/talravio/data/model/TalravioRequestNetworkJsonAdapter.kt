/*
 * Converts TalravioRequestNetwork to and from a JSON object with an integer estimationTime and
 * three strings: requestTime, trackId and state. fromJson walks the object once, stores each
 * matched key in a nullable local and skips unmatched keys. It then throws if any of the four was
 * absent. toJson writes the same four keys in a fixed order, using an Int adapter and a shared
 * String adapter that the constructor looks up from the Moshi instance.
 */
package ai.ralrevia.app.features.talravio.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TalravioRequestNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<TalravioRequestNetwork>() {
    /**
     * selectName returns 0 to 3 in this key order, and the when branches below rely on these
     * positions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("estimationTime", "requestTime", "trackId", "state")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "estimationTime")

    /**
     * requestTime, trackId and state all use this one String adapter, since none is annotated.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestTime")

    override fun fromJson(reader: JsonReader): TalravioRequestNetwork? {
        var estimationTime: Int? = null
        var requestTime: String? = null
        var trackId: String? = null
        var state: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. A JSON null for
            // any known key throws unexpectedNull immediately.
            when (reader.selectName(options)) {
                0 -> {
                    estimationTime = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("estimationTime", "estimationTime", reader)
                }

                1 -> {
                    requestTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requestTime", "requestTime", reader)
                }

                2 -> {
                    trackId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trackId", "trackId", reader)
                }

                3 -> {
                    state = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)
                }

                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so
                    // {"state":"x","other":[1,2]} reads only state.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each field is checked only after endObject, so an object that omits estimationTime fails
        // here as a missing property.
        if (estimationTime == null) {
            throw Util.missingProperty("estimationTime", "estimationTime", reader)
        }

        if (requestTime == null) {
            throw Util.missingProperty("requestTime", "requestTime", reader)
        }

        if (trackId == null) {
            throw Util.missingProperty("trackId", "trackId", reader)
        }

        if (state == null) {
            throw Util.missingProperty("state", "state", reader)
        }

        return TalravioRequestNetwork(
            estimationTime = estimationTime!!,
            requestTime = requestTime!!,
            trackId = trackId!!,
            state = state!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: TalravioRequestNetwork?) {
        // A null value cannot be written directly; a caller that needs nullable output wraps this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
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

    override fun toString(): String = "GeneratedJsonAdapter(TalravioRequestNetwork)"
}
