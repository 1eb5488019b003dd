/*
 * Converts QuanomexRequestNetwork to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson collects each known key into a nullable local and skips unknown keys. It then
 * checks that every field was seen before it builds the object, so a JSON null and an absent key
 * fail with different errors. toJson writes the four keys in a fixed order through the same two
 * delegate adapters, which the constructor looks up once from the Moshi instance.
 */
package ai.ralrevia.app.features.quanomex.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuanomexRequestNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<QuanomexRequestNetwork>() {
    /**
     * The key order here sets the indexes that selectName returns: 0 is estimationTime, 1 is
     * requestTime, 2 is trackId and 3 is state, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("estimationTime", "requestTime", "trackId", "state")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "estimationTime")

    /**
     * requestTime, trackId and state all share this String adapter, since none of them carries
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestTime")

    override fun fromJson(reader: JsonReader): QuanomexRequestNetwork? {
        var estimationTime: Int? = null
        var requestTime: String? = null
        var trackId: String? = null
        var state: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins. An
            // explicit JSON null throws unexpectedNull at once instead of being treated as absent.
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
                    // The unmatched name is consumed before its value is skipped, so for
                    // {"trackId":"a","extra":1} the extra pair is dropped and the loop moves on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, so a key left out of the object entirely is reported
        // as missing rather than null.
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

        return QuanomexRequestNetwork(
            estimationTime = estimationTime!!,
            requestTime = requestTime!!,
            trackId = trackId!!,
            state = state!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: QuanomexRequestNetwork?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(QuanomexRequestNetwork)"
}
