/*
 * Converts TalravioResponse to and from JSON with a required "id" string and an optional nested
 * "aiResponse" object. fromJson reads keys into locals and hands the nested object to the adapter
 * Moshi returns for TalravioAiResponse. Errors inside it, such as a missing status, therefore
 * abort the whole read. toJson writes id and then passes aiResponse to the same nested adapter.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "REDUNDANT_PROJECTION",
    "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier",
)
internal class TalravioResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TalravioResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "aiResponse")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * The nested adapter is looked up in Moshi, so TalravioAiResponse parsing rules apply inside it.
     */
    private val nullableTalravioAiResponseAdapter: JsonAdapter<TalravioAiResponse?> =
            moshi.adapter(TalravioAiResponse::class.java, emptySet(), "aiResponse")

    public override fun fromJson(reader: JsonReader): TalravioResponse {
        var id: String? = null
        var aiResponse: TalravioAiResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    // There is no null check here: a missing aiResponse key leaves the field null,
                    // unlike id, which is checked after the loop.
                    aiResponse = nullableTalravioAiResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"aiResponse":{"status":1}} has no id and throws here even though the
        // nested object parsed.
        return TalravioResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            aiResponse = aiResponse
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TalravioResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("aiResponse")
        // Keys are written in the same order fromJson lists them, though fromJson does not depend
        // on key order.
        nullableTalravioAiResponseAdapter.toJson(writer, value_.aiResponse)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TalravioResponse)"
}
