/*
 * Maps MelririxAiResponse to and from a JSON object whose only known key is status. Reading skips
 * other keys and fails if status is absent or null. Writing emits status alone.
 */
package ai.ralrevia.app.features.melririx.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MelririxAiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MelririxAiResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status")

    /**
     * Int::class.java is the primitive int type, so status is read as a whole number; values that
     * don't fit an Int, such as 1.5, make the reader throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): MelririxAiResponse {
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"status":200,"x":[1]} the array is skipped and the result is
        // MelririxAiResponse(status = 200); with {} missingProperty is thrown.
        return MelririxAiResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MelririxAiResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MelririxAiResponse").append(')')
    }
}
