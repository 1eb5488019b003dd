/*
 * Reads and writes Meta as a JSON object with one required string, code. It uses one String
 * adapter taken from Moshi at construction. Parsing collects code while it scans the names and
 * builds Meta only after the object closes.
 */
package ai.ralrevia.app.features.login.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The generated JSON adapter for [Meta]
 *
 */
class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): Meta {
    	var code: String? = null
    	reader.beginObject()
    	while (reader.hasNext()) {
    		when (reader.selectName(options)) {
    			// A code of JSON null throws instead of being stored, because Meta.code is
    			// non-null.
    			0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
    			-1 -> {
    				// Unknown name, skip it.
    				reader.skipName()
    				reader.skipValue()
    			}
    		}
    	}
    	reader.endObject()
    	// An object with no code key, such as {}, throws here. parseErrorResponse catches that and
    	// uses an empty message.
    	return Meta(
    	    code ?: throw Util.missingProperty("code", "code", reader)
    	    )
    }

    override fun toJson(writer: JsonWriter, value: Meta?) {
    	if (value == null) {
    		throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    	}
    	writer.beginObject()
    	writer.name("code")
    	stringAdapter.toJson(writer, value.code)
    	writer.endObject()
    }

    override fun toString(): String {
    	return "GeneratedJsonAdapter(Meta)"
    }
}
