/*
 * Converts LoginSendOtpBodyNetwork to and from a JSON object with one string field, mobile.
 * Reading walks the object key by key and matches each name against a prebuilt options table. It
 * skips any other key and builds the instance only after the object is closed. Writing emits the
 * same single key through the shared string adapter.
 */
package ai.ralrevia.app.features.login.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class LoginSendOtpBodyNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginSendOtpBodyNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mobile")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mobile")

    /**
     * Capacity 45 is the exact result length: 21 characters for the prefix with its opening
     * parenthesis, 23 for the class name and 1 for the closing one.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LoginSendOtpBodyNetwork").append(')') }

    public override fun fromJson(reader: JsonReader): LoginSendOtpBodyNetwork {
        var mobile: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for mobile throws here rather than being stored; a
                    // repeated mobile key overwrites the earlier value.
                    mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
                        "mobile", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoginSendOtpBodyNetwork(
            mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LoginSendOtpBodyNetwork?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.endObject()
    }
}
