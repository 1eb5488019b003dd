/*
 * Parses and writes BackgroundRemovalTrackResponse as a JSON object with a status string and a
 * count integer. Each field has its own typed adapter, resolved from Moshi once when the adapter
 * is created. fromJson gathers values as keys appear and skips unknown keys. It builds the
 * instance only after the closing brace, so a missing or null value in either field fails the
 * whole parse.
 */
package ai.ralrevia.app.features.palette.backgroundReplacer.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class BackgroundRemovalTrackResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BackgroundRemovalTrackResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    /**
     * In fromJson, count is read into a nullable Int local so that an absent key can be told apart
     * from a real 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    /**
     * 52 is 21 prefix characters plus 30 for the class name plus 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("BackgroundRemovalTrackResponse").append(')') }

    public override fun fromJson(reader: JsonReader): BackgroundRemovalTrackResponse {
        var status: String? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                }
                1 -> {
                    // For {"status":"ok","count":null} this branch throws; a count of 0 is
                    // accepted, since only null is rejected.
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                        "count", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BackgroundRemovalTrackResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BackgroundRemovalTrackResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
