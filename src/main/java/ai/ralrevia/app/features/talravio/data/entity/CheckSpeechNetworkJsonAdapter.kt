/*
 * Converts CheckSpeechNetwork to and from a one-key JSON object through Moshi. The Boolean adapter
 * is looked up once at construction and reused by both directions. fromJson streams the object's
 * keys, keeps the last "message" value seen and skips every other key. It builds the result only
 * after the closing brace, so a missing key fails the whole read.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "REDUNDANT_PROJECTION",
    "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier",
)
internal class CheckSpeechNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<CheckSpeechNetwork>() {
    /**
     * Index 0 here is the branch number tested in fromJson; adding a key means adding a matching
     * branch in the same position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "message")

    public override fun fromJson(reader: JsonReader): CheckSpeechNetwork {
        var message: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected rather than stored, so a parsed instance always has
                    // a value; a repeated key overwrites the earlier one.
                    message = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckSpeechNetwork(
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CheckSpeechNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        booleanAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(CheckSpeechNetwork)"
}
