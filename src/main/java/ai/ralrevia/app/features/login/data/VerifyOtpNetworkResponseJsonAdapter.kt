/*
 * Converts VerifyOtpNetworkResponse, the type verifyOtp returns on success. Reading requires a
 * non-null token string and skips every other key. Writing produces the same single-field object.
 */
package ai.ralrevia.app.features.login.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The generated JSON adapter for [VerifyOtpNetworkResponse]
 *
 */
class VerifyOtpNetworkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyOtpNetworkResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): VerifyOtpNetworkResponse {
    	var token: String? = null
    	reader.beginObject()
    	while (reader.hasNext()) {
    		when (reader.selectName(options)) {
    			// A token of JSON null throws here instead of giving an object with a null token.
    			0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
    			-1 -> {
    				// Unknown name, skip it.
    				reader.skipName()
    				// Skipping both the name and the value keeps the reader lined up on the next
    				// key.
    				reader.skipValue()
    			}
    		}
    	}
    	reader.endObject()
    	// For {"token":"abc","expires":60} the result holds abc. For {} it throws missingProperty.
    	return VerifyOtpNetworkResponse(
    	    token ?: throw Util.missingProperty("token", "token", reader)
    	    )
    }

    override fun toJson(writer: JsonWriter, value: VerifyOtpNetworkResponse?) {
    	if (value == null) {
    		throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    	}
    	writer.beginObject()
    	writer.name("token")
    	stringAdapter.toJson(writer, value.token)
    	writer.endObject()
    }

    override fun toString(): String {
    	return "GeneratedJsonAdapter(VerifyOtpNetworkResponse)"
    }
}
