/*
 * Writes SendOtpRequestNetwork as a one-field JSON object and can read the same shape back.
 * Reading requires a non-null mobile string and ignores any other keys.
 */
package ai.ralrevia.app.features.login.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The generated JSON adapter for [SendOtpRequestNetwork]
 *
 */
class SendOtpRequestNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<SendOtpRequestNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mobile")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mobile")

    override fun fromJson(reader: JsonReader): SendOtpRequestNetwork {
    	var mobile: String? = null
    	reader.beginObject()
    	while (reader.hasNext()) {
    		when (reader.selectName(options)) {
    			// If mobile appears twice, the later value overwrites the earlier one.
    			0 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
    			-1 -> {
    				// Unknown name, skip it.
    				reader.skipName()
    				reader.skipValue()
    			}
    		}
    	}
    	reader.endObject()
    	// A missing mobile throws here, after the whole object has been consumed.
    	return SendOtpRequestNetwork(
    	    mobile ?: throw Util.missingProperty("mobile", "mobile", reader)
    	    )
    }

    override fun toJson(writer: JsonWriter, value: SendOtpRequestNetwork?) {
    	// Writing a null request throws. A caller that may pass null must wrap this adapter with
    	// nullSafe().
    	if (value == null) {
    		throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    	}
    	writer.beginObject()
    	writer.name("mobile")
    	stringAdapter.toJson(writer, value.mobile)
    	writer.endObject()
    }

    override fun toString(): String {
    	return "GeneratedJsonAdapter(SendOtpRequestNetwork)"
    }
}
