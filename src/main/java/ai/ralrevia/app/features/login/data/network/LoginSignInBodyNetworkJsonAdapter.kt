/*
 * Reads and writes LoginSignInBodyNetwork as a JSON object with two required string keys, mobile
 * and otp. Both keys share one string adapter because they have the same type and no qualifiers.
 * fromJson collects each value into a nullable local as keys arrive, in any order, then checks
 * that both are present before constructing. toJson writes mobile first, then otp.
 */
package ai.ralrevia.app.features.login.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class LoginSignInBodyNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginSignInBodyNetwork>() {
    /**
     * Positions here are the branch numbers in fromJson: index 0 is mobile and 1 is otp, so
     * reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobile", "otp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mobile")

    /**
     * 44 is the exact result length: 21 for the prefix, 22 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LoginSignInBodyNetwork").append(')') }

    public override fun fromJson(reader: JsonReader): LoginSignInBodyNetwork {
        var mobile: String? = null
        var otp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
                        "mobile", reader)
                }
                1 -> {
                    otp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otp", "otp",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"mobile":"x"} the loop ends with otp still null, so construction throws a
        // missing-property error for otp.
        return LoginSignInBodyNetwork(
            mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
            otp = otp ?: throw Util.missingProperty("otp", "otp", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LoginSignInBodyNetwork?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("otp")
        stringAdapter.toJson(writer, value_.otp)
        writer.endObject()
    }
}
