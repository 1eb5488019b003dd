/*
 * Converts FaceStylizationAiResponse to and from JSON. A String adapter handles the id, and an
 * adapter for FaceStylizationResult handles the nested result. fromJson reads keys in any order,
 * keeps the last value seen for a repeated key and skips unknown keys. It only builds the object
 * once the closing brace is read, while toJson writes both keys in a fixed order.
 */
package ai.ralrevia.app.features.palette.faceStylization.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonErrors

class FaceStylizationAiResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FaceStylizationAiResponse>() {
    /**
     * selectName returns 0 for "id" and 1 for "aiResponse", and the when branches in fromJson
     * depend on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "aiResponse")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableFaceStylizationResultAdapter: JsonAdapter<FaceStylizationResult?> =
        moshi.adapter(FaceStylizationResult::class.java, emptySet(), "aiResponse")

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(FaceStylizationAiResponse)") }

    override fun fromJson(reader: JsonReader): FaceStylizationAiResponse {
        var id: String? = null
        var aiResponse: FaceStylizationResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id fails here at once instead of leaving id unset.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                // A null aiResponse and an absent one both end up as null in the result.
                1 -> aiResponse = nullableFaceStylizationResultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FaceStylizationAiResponse(
            id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
            aiResponse = aiResponse
        )
    }

    override fun toJson(writer: JsonWriter, value: FaceStylizationAiResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("aiResponse")
        nullableFaceStylizationResultAdapter.toJson(writer, value.aiResponse)
        writer.endObject()
    }
}
