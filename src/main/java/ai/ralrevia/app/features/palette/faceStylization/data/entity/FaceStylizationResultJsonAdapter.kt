/*
 * Reads and writes FaceStylizationResult as a one-field JSON object with a required status string.
 * fromJson walks every key, keeps status and skips the rest. Only after endObject does it check
 * that status was found. toJson rejects a null value and writes the single field.
 */
package ai.ralrevia.app.features.palette.faceStylization.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonErrors

class FaceStylizationResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FaceStylizationResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(FaceStylizationResult)") }

    override fun fromJson(reader: JsonReader): FaceStylizationResult {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null status throws here; for {"status":"done","x":1}, the unknown x is
                // skipped and status ends as "done".
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FaceStylizationResult(
            status = status ?: throw JsonErrors.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FaceStylizationResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
