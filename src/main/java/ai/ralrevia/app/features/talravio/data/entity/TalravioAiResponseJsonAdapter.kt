/*
 * Reads and writes TalravioAiResponse as a JSON object with one required integer "status". An Int
 * adapter fetched once from Moshi does the number parsing. fromJson collects the value while
 * walking the keys and checks for it only after endObject, while toJson writes the key
 * unconditionally. The value passed to toJson must be non-null; callers that need null go through
 * nullSafe().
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
internal class TalravioAiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TalravioAiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

    public override fun fromJson(reader: JsonReader): TalravioAiResponse {
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The int reader rejects values that are not whole numbers in Int range, so
                    // "status": 2.5 fails while "status": 200 yields 200.
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the loop, so key order does not matter; an absent
        // "status" throws a missing-property error.
        return TalravioAiResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TalravioAiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TalravioAiResponse)"
}
