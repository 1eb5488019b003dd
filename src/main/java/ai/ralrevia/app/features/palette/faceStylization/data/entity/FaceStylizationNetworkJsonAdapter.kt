/*
 * Reads and writes FaceStylizationNetwork as JSON, using a nullable Int adapter for estimationTime
 * and a String adapter for id. fromJson accepts the fields in any order and ignores unknown ones.
 * It checks that id was present only after the whole object is consumed, and estimationTime may be
 * missing or null. toJson emits both fields, with estimationTime first.
 */
package ai.ralrevia.app.features.palette.faceStylization.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonErrors

class FaceStylizationNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FaceStylizationNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("estimationTime", "id")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null yields null instead
     * of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "estimationTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(FaceStylizationNetwork)") }

    override fun fromJson(reader: JsonReader): FaceStylizationNetwork {
        var estimationTime: Int? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null estimationTime and a missing one both leave the local as null.
                0 -> estimationTime = nullableIntAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FaceStylizationNetwork(
            estimationTime = estimationTime,
            id = id ?: throw JsonErrors.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FaceStylizationNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("estimationTime")
        nullableIntAdapter.toJson(writer, value.estimationTime)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
