/*
 * Maps TalravioFeedbackRequestNetwork to and from a JSON object that holds one string array,
 * "tags". Moshi supplies a List<String> adapter once at construction, and both directions hand the
 * array itself to it, so element handling follows that adapter. fromJson walks the keys, keeps the
 * last "tags" array, ignores unknown keys and requires the array after the closing brace.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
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
internal class TalravioFeedbackRequestNetworkJsonAdapter(moshi: Moshi) :
        JsonAdapter<TalravioFeedbackRequestNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tags")

    /**
     * The parameterized type is built explicitly because List::class.java alone carries no String
     * element type and would not select a list-of-strings adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "tags")

    public override fun fromJson(reader: JsonReader): TalravioFeedbackRequestNetwork {
        var tags: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                            "tags", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and gives an empty list; only an absent key or a JSON null
        // fails.
        return TalravioFeedbackRequestNetwork(
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TalravioFeedbackRequestNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    public override fun toString(): String =
            "GeneratedJsonAdapter(TalravioFeedbackRequestNetwork)"
}
