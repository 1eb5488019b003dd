/*
 * Converts BackgroundReplacerResponseApi to and from a JSON object with four required keys: one
 * integer and three strings. One int adapter and one string adapter are resolved from Moshi at
 * construction, and the string adapter serves all three string keys. fromJson fills nullable
 * locals in whatever order the keys arrive and ignores unknown keys. After endObject it checks
 * every field, so a single absent or null key rejects the entire object. toJson writes the four
 * keys in declaration order.
 */
package ai.ralrevia.app.features.palette.backgroundReplacer.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class BackgroundReplacerResponseApiJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BackgroundReplacerResponseApi>() {
    /**
     * Index positions drive the when branches in fromJson: 0 is estimationTime, 1 requestTime, 2
     * state and 3 trackId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("estimationTime", "requestTime",
        "state", "trackId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "estimationTime")

    /**
     * Although it is looked up under the requestTime name, this same adapter also reads and writes
     * state and trackId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "requestTime")

    /**
     * 51 is 21 prefix characters plus 29 for the class name plus 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("BackgroundReplacerResponseApi").append(')') }

    public override fun fromJson(reader: JsonReader): BackgroundReplacerResponseApi {
        var estimationTime: Int? = null
        var requestTime: String? = null
        var state: String? = null
        var trackId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    estimationTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estimationTime",
                        "estimationTime", reader)
                }
                1 -> {
                    requestTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestTime",
                        "requestTime", reader)
                }
                2 -> {
                    state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                }
                3 -> {
                    trackId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackId",
                        "trackId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence checks run in field order, so when state and trackId are both missing the error
        // names state, the first one reached.
        return BackgroundReplacerResponseApi(
            estimationTime = estimationTime ?: throw Util.missingProperty("estimationTime",
                "estimationTime", reader),
            requestTime = requestTime ?: throw Util.missingProperty("requestTime", "requestTime",
                reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            trackId = trackId ?: throw Util.missingProperty("trackId", "trackId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BackgroundReplacerResponseApi?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("estimationTime")
        intAdapter.toJson(writer, value_.estimationTime)
        writer.name("requestTime")
        stringAdapter.toJson(writer, value_.requestTime)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("trackId")
        stringAdapter.toJson(writer, value_.trackId)
        writer.endObject()
    }
}
