/*
 * Converts PaletteAIResponseRemoveObjectTrackingNetwork to and from a JSON object with keys result
 * and status. The nested result goes through whatever adapter the Moshi instance supplies for
 * PaletteImageResultsRemoveObjectTrackingNetwork. Reading gathers known keys into locals, skips
 * others, and builds the object after the closing brace. Status has no default.
 */
package ai.ralrevia.app.features.palette.removeObject.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION_ERROR")
class PaletteAIResponseRemoveObjectTrackingNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaletteAIResponseRemoveObjectTrackingNetwork>() {

    /**
     * Index order matters: selectName returns 0 for result and 1 for status, matching the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "status")

    private val nullablePaletteImageResultsRemoveObjectTrackingNetworkAdapter:
            JsonAdapter<PaletteImageResultsRemoveObjectTrackingNetwork?> =
        moshi.adapter(
            PaletteImageResultsRemoveObjectTrackingNetwork::class.java,
            emptySet(), "result"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "status"
    )

    override fun toJson(writer: JsonWriter, value_: PaletteAIResponseRemoveObjectTrackingNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order result, then status. A null result may be dropped
        // if the writer does not serialize nulls.
        writer.beginObject()
        writer.name("result")
        nullablePaletteImageResultsRemoveObjectTrackingNetworkAdapter.toJson(writer, value_.result)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PaletteAIResponseRemoveObjectTrackingNetwork {
        var result: PaletteImageResultsRemoveObjectTrackingNetwork? = null
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result =
                    nullablePaletteImageResultsRemoveObjectTrackingNetworkAdapter.fromJson(reader)

                // A null status throws. A repeated key overwrites, so status 1 then 2 yields 2.
                1 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status",
                    reader
                )

                -1 -> {
                    // Unknown keys are consumed, both name and value, so the loop stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent status throws here, so {"result":null} fails while {"status":0} gives a null
        // result.
        return PaletteAIResponseRemoveObjectTrackingNetwork(
            result = result,
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "PaletteAIResponseRemoveObjectTrackingNetwork" + ")"
}
