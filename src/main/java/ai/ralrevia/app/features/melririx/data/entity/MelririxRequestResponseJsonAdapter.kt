/*
 * Maps MelririxRequestResponse to and from JSON with the keys id and estimationTime. Reading
 * accepts the keys in any order and skips all others. id must be present and non-null, while
 * estimationTime may be absent or null and then stays null. Writing emits id before
 * estimationTime.
 */
package ai.ralrevia.app.features.melririx.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MelririxRequestResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MelririxRequestResponse>() {

    /**
     * The when branches below match on indexes 0 and 1, so reordering these names means
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "estimationTime"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType requests the boxed Integer type, so this adapter can read and write JSON
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "estimationTime")

    override fun fromJson(reader: JsonReader): MelririxRequestResponse {
        var id: String? = null
        var estimationTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // There is no null check here, so {"id":"r1","estimationTime":null} and
                // {"id":"r1"} both give estimationTime = null.
                1 -> estimationTime = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MelririxRequestResponse(
            estimationTime = estimationTime,
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MelririxRequestResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("estimationTime")
        // When estimationTime is null, the writer's serializeNulls setting decides whether null is
        // written or the pair is dropped.
        nullableIntAdapter.toJson(writer, value.estimationTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("MelririxRequestResponse").append(')')
    }
}
