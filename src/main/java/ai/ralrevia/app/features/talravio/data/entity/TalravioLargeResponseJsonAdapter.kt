/*
 * Converts TalravioLargeResponse to and from JSON with a required "id" string and an optional
 * "estimationTime" integer. Two adapters are fetched from Moshi once. fromJson fills local
 * variables key by key, then builds the object after endObject, and fails only when id is missing
 * or null. toJson emits both keys in a fixed order.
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
internal class TalravioLargeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TalravioLargeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "estimationTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * The boxed Integer type gives an adapter that accepts JSON null, which the primitive int
     * adapter would reject.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "estimationTime")

    public override fun fromJson(reader: JsonReader): TalravioLargeResponse {
        var id: String? = null
        var estimationTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    // There is no null check here: an absent key and an explicit null both end as
                    // estimationTime = null, so the two cannot be told apart afterwards.
                    estimationTime = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TalravioLargeResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            estimationTime = estimationTime
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TalravioLargeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("estimationTime")
        // When estimationTime is null, Moshi drops this pair unless the writer has serializeNulls
        // enabled.
        nullableIntAdapter.toJson(writer, value_.estimationTime)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TalravioLargeResponse)"
}
