/*
 * Converts TalravioRequestReadyNetwork to and from a JSON object whose only required key is
 * trackId. fromJson skips every other key, throws on a null trackId, and throws a missing-property
 * error if the object closes without one. toJson writes just the trackId key.
 */
package ai.ralrevia.app.features.talravio.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TalravioRequestReadyNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<TalravioRequestReadyNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("trackId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "trackId")

    override fun fromJson(reader: JsonReader): TalravioRequestReadyNetwork? {
        var trackId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated trackId key keeps the last value read.
                    trackId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trackId", "trackId", reader)
                }

                -1 -> {
                    // Other keys are skipped by name and value, so {"trackId":"t1","state":"done"}
                    // yields trackId "t1".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty object {} reaches this check with trackId still null and fails here.
        if (trackId == null) {
            throw Util.missingProperty("trackId", "trackId", reader)
        }

        return TalravioRequestReadyNetwork(
            trackId = trackId!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: TalravioRequestReadyNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("trackId")
        stringAdapter.toJson(writer, value.trackId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TalravioRequestReadyNetwork)"
}
