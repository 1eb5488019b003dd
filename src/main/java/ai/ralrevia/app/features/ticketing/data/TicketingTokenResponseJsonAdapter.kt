/*
 * Maps TicketingTokenResponse to and from JSON through Moshi's streaming reader and writer.
 * fromJson accepts unknown keys but throws if token is missing or null, and toJson writes a
 * single-field object.
 */
package ai.ralrevia.app.features.ticketing.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
internal class TicketingTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketingTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): TicketingTokenResponse {
        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For the input {"token":"abc","x":1}, token takes the 0 branch and x takes the -1
            // branch, giving TicketingTokenResponse("abc").
            when (reader.selectName(options)) {
                0 ->
                    token =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing token and a JSON null token raise different exceptions: missingProperty here,
        // and unexpectedNull inside the loop.
        return TicketingTokenResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TicketingTokenResponse?,
    ) {
        // Rejects null. Writing a nullable value needs the nullSafe() wrapper named in the
        // message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    /**
     * The capacity of 44 equals the length of the fixed label.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(TicketingTokenResponse)") }
}
