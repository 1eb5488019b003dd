/*
 * Converts NFSWResultNetwork to and from a JSON object with "message" and "status" keys, handing
 * each value to an adapter obtained from Moshi. fromJson walks the object's keys and fills local
 * slots, then builds the result only after both keys have been seen. toJson writes the two fields
 * in a fixed order.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NFSWResultNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NFSWResultNetwork>() {

    /**
     * The order of keys here sets the indexes that selectName returns: 0 for message and 1 for
     * status.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("message", "status")

    val messageAdapter: JsonAdapter<NFSWMessageNetwork> =
        moshi.adapter(NFSWMessageNetwork::class.java, emptySet(), "message")

    val statusAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(")
            append("NFSWResultNetwork")
            append(')')
        }

    override fun fromJson(reader: JsonReader): NFSWResultNetwork {
        var message: NFSWMessageNetwork? = null
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws at once instead of waiting for the missing-property
                // check after the loop.
                0 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader
                )

                1 -> status =
                    statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
            }
        }
        reader.endObject()

        // A key absent from the object leaves its slot null, so one of these throws. If a key
        // repeats, the last value read wins.
        return NFSWResultNetwork(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NFSWResultNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
