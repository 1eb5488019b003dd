/*
 * Maps VerifyOtpNetworkRequest to and from a JSON object with two required strings, mobile and
 * otp. One String adapter serves both fields, and the option indexes tie each key to its local
 * variable.
 */
package ai.ralrevia.app.features.login.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The generated JSON adapter for [VerifyOtpNetworkRequest]
 *
 */
class VerifyOtpNetworkRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyOtpNetworkRequest>() {
    /**
     * The order matters: selectName returns 0 for mobile and 1 for otp, which matches the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobile", "otp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mobile")

    override fun fromJson(reader: JsonReader): VerifyOtpNetworkRequest {
    	var mobile: String? = null
    	var otp: String? = null
    	reader.beginObject()
    	while (reader.hasNext()) {
    		when (reader.selectName(options)) {
    			0 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
    			// Keys may come in any order, so {"otp":"1234","mobile":"m1"} fills both variables
    			// the same way as the reverse order.
    			1 -> otp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp", "otp", reader)
    			-1 -> {
    				// Unknown name, skip it.
    				reader.skipName()
    				reader.skipValue()
    			}
    		}
    	}
    	reader.endObject()
    	// Each missing key throws separately, and mobile is checked first, so an object with
    	// neither key reports mobile.
    	return VerifyOtpNetworkRequest(
    	    mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
    	    otp ?: throw Util.missingProperty("otp", "otp", reader)
    	    )
    }

    override fun toJson(writer: JsonWriter, value: VerifyOtpNetworkRequest?) {
    	if (value == null) {
    		throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    	}
    	// The output always lists mobile before otp.
    	writer.beginObject()
    	writer.name("mobile")
    	stringAdapter.toJson(writer, value.mobile)
    	writer.name("otp")
    	stringAdapter.toJson(writer, value.otp)
    	writer.endObject()
    }

    override fun toString(): String {
    	return "GeneratedJsonAdapter(VerifyOtpNetworkRequest)"
    }
}
