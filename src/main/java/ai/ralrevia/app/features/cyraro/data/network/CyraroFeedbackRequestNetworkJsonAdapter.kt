/*
 * Moshi adapter that maps CyraroFeedbackRequestNetwork to and from a JSON object with a single
 * "tags" array of strings. Reading walks the object key by key, matches each name against the
 * options table and hands the array to a list-of-string adapter. Writing emits the same single key
 * through that adapter. Both directions reject null: a null or missing tags value throws while
 * reading, and a null object throws while writing.
 */
package ai.ralrevia.app.features.cyraro.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util as JsonErrors

class CyraroFeedbackRequestNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CyraroFeedbackRequestNetwork>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "tags"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(), "tags"
    )

    override fun fromJson(reader: JsonReader): CyraroFeedbackRequestNetwork {
        var tags: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "tags" and -1 for any other key, so extra keys such as in
            // {"tags":[],"x":1} are skipped rather than rejected.
            when (reader.selectName(options)) {
                0 -> tags = listOfStringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("tags", "tags", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated tags key leaves only its last value. Absence is detected only here, after the
        // whole object has been consumed.
        return CyraroFeedbackRequestNetwork(
            tags = tags
                ?: throw JsonErrors.missingProperty("tags", "tags", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CyraroFeedbackRequestNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CyraroFeedbackRequestNetwork").append(')')
    }
}
