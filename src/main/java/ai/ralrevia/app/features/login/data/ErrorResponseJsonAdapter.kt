/*
 * Converts ErrorResponse to and from a JSON object with one required meta field and hands the
 * nested object to the Meta adapter. Reading stores meta in a local variable while it scans the
 * names, and builds the object only after endObject.
 */
package ai.ralrevia.app.features.login.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The generated JSON adapter for [ErrorResponse]
 *
 */
class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("meta")

    private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, emptySet(), "meta")

    override fun fromJson(reader: JsonReader): ErrorResponse {
    	var meta: Meta? = null
    	reader.beginObject()
    	while (reader.hasNext()) {
    		when (reader.selectName(options)) {
    			// A meta value of JSON null throws at once. If the key repeats, the last value
    			// wins.
    			0 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
    			-1 -> {
    				// Unknown name, skip it.
    				reader.skipName()
    				// Extra keys, such as a data field next to meta, are skipped, so they never
    				// fail the parse.
    				reader.skipValue()
    			}
    		}
    	}
    	reader.endObject()
    	// Meta can still be null here only when the key was absent, and that case throws instead
    	// of building an object.
    	return ErrorResponse(
    	    meta ?: throw Util.missingProperty("meta", "meta", reader)
    	    )
    }

    override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
    	if (value == null) {
    		throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    	}
    	writer.beginObject()
    	writer.name("meta")
    	metaAdapter.toJson(writer, value.meta)
    	writer.endObject()
    }

    override fun toString(): String {
    	return "GeneratedJsonAdapter(ErrorResponse)"
    }
}
