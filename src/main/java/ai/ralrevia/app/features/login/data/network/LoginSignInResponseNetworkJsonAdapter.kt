/*
 * Maps LoginSignInResponseNetwork to and from a JSON object with a required token string and an
 * optional activeSubscriptions object. The nested object is handed to whichever adapter the Moshi
 * instance supplies for SubscriptionsStatusNetwork, looked up once at construction. Reading skips
 * unknown keys and accepts activeSubscriptions being absent. It rejects a token that is missing or
 * null.
 */
package ai.ralrevia.app.features.login.data.network

import ai.ralrevia.app.features.subscription.data.model.SubscriptionsStatusNetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class LoginSignInResponseNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginSignInResponseNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "activeSubscriptions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    /**
     * Unlike token, this adapter's result is stored without a null check, so whatever it returns,
     * null included, goes straight into the model.
     */
    private val nullableSubscriptionsStatusNetworkAdapter:
            JsonAdapter<SubscriptionsStatusNetwork?> =
        moshi.adapter(SubscriptionsStatusNetwork::class.java, emptySet(), "activeSubscriptions")

    /**
     * 48 characters: the 21-character prefix, the 26-character class name and the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("LoginSignInResponseNetwork").append(')') }

    public override fun fromJson(reader: JsonReader): LoginSignInResponseNetwork {
        var token: String? = null
        var activeSubscriptions: SubscriptionsStatusNetwork? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
                }
                // There is no null check here, so a null result leaves activeSubscriptions null,
                // just as when the key never appears.
                1 -> activeSubscriptions = nullableSubscriptionsStatusNetworkAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only token is checked for presence; activeSubscriptions keeps its initial null when the
        // key was absent.
        return LoginSignInResponseNetwork(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            activeSubscriptions = activeSubscriptions
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LoginSignInResponseNetwork?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("activeSubscriptions")
        nullableSubscriptionsStatusNetworkAdapter.toJson(writer, value_.activeSubscriptions)
        writer.endObject()
    }
}
