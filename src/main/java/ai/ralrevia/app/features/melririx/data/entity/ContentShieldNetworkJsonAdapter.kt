/*
 * Reads and writes ContentShieldNetwork as a JSON object with the single key isSafe. fromJson
 * walks the object's keys, keeps the last isSafe value it sees and skips every other key, then
 * builds the result only after the object closes. toJson writes that one key back.
 */
package ai.ralrevia.app.features.melririx.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentShieldNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentShieldNetwork>() {

    private val options: JsonReader.Options = JsonReader.Options.of("isSafe")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSafe")

    override fun fromJson(reader: JsonReader): ContentShieldNetwork {
        var isSafe: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for isSafe and -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    isSafe = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for isSafe is rejected here, apart from the
                    // missing-key check below.
                    if (isSafe == null) {
                        throw Util.unexpectedNull("isSafe", "isSafe", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so an object with no isSafe key, such as {} or {"other":1},
        // fails here with missingProperty.
        return ContentShieldNetwork(
            isSafe = isSafe ?: throw Util.missingProperty("isSafe", "isSafe", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentShieldNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSafe")
        booleanAdapter.toJson(writer, value.isSafe)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ContentShieldNetwork").append(')')
    }
}
