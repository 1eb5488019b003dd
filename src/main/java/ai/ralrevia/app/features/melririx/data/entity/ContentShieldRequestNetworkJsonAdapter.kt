/*
 * Converts ContentShieldRequestNetwork to and from a JSON object with one key, content. fromJson
 * accepts keys in any order and skips unknown ones along with their values. Only after endObject
 * does it check that content was found. toJson writes exactly that one key.
 */
package ai.ralrevia.app.features.melririx.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentShieldRequestNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentShieldRequestNetwork>() {

    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): ContentShieldRequestNetwork {
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated content key overwrites the earlier value, so
                    // {"content":"a","content":"b"} yields content = "b".
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                -1 -> {
                    // Both the unknown name and its whole value, even a nested object or array,
                    // must be consumed, so that hasNext and the next selectName start at the
                    // following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentShieldRequestNetwork(
            `content` = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentShieldRequestNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.`content`)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ContentShieldRequestNetwork").append(')')
    }
}
