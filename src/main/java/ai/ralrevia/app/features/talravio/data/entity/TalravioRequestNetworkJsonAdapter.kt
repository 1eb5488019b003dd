/*
 * Reads and writes TalravioRequestNetwork, whose timestamp parameter has a Kotlin default.
 * fromJson gathers the four keys into locals and records in mask0 whether timestamp was present.
 * When it was, the normal constructor runs; otherwise a reflective call to the Kotlin defaults
 * constructor lets the class apply its own default. That constructor is looked up once and cached
 * in constructorRef. text, speaker and speed are required on both paths.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "REDUNDANT_PROJECTION",
    "MemberVisibilityCanBePrivate",
    "RedundantVisibilityModifier",
)
internal class TalravioRequestNetworkJsonAdapter(moshi: Moshi) :
        JsonAdapter<TalravioRequestNetwork>() {
    /**
     * The order of these names fixes the indexes 0 to 3 tested in fromJson and the bit positions
     * in mask0, so they must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "speaker", "speed",
            "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "speed")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<TalravioRequestNetwork>? = null

    public override fun fromJson(reader: JsonReader): TalravioRequestNetwork {
        var text: String? = null
        var speaker: String? = null
        var speed: Float? = null
        var timestamp: Boolean? = false
        // Each set bit marks a parameter whose default must be used. Starting from -1 sets every
        // bit, and bit 3 stands for timestamp.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                            reader)
                }
                1 -> {
                    speaker = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speaker",
                            "speaker", reader)
                }
                2 -> {
                    speed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed",
                            reader)
                }
                3 -> {
                    timestamp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                            "timestamp", reader)
                    // Clearing bit 3 records that timestamp came from JSON: -1 and 0xfffffff7
                    // leaves every bit set except that one.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"text":"a","speaker":"b","speed":1.0} leaves mask0 at -1 and goes to the
        // reflective branch; adding "timestamp":true makes mask0 equal 0xfffffff7 and takes the
        // direct branch.
        return if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            TalravioRequestNetwork(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                speaker = speaker ?: throw Util.missingProperty("speaker", "speaker", reader),
                speed = speed ?: throw Util.missingProperty("speed", "speed", reader),
                timestamp = timestamp!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TalravioRequestNetwork> =
                    this.constructorRef ?:
                    TalravioRequestNetwork::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Float::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                            it }
            // The trailing mask tells the defaults constructor to ignore the passed false for
            // timestamp when bit 3 is set, and the final null fills the marker parameter.
            localConstructor.newInstance(
                text ?: throw Util.missingProperty("text", "text", reader),
                speaker ?: throw Util.missingProperty("speaker", "speaker", reader),
                speed ?: throw Util.missingProperty("speed", "speed", reader),
                timestamp,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: TalravioRequestNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("speaker")
        stringAdapter.toJson(writer, value_.speaker)
        writer.name("speed")
        floatAdapter.toJson(writer, value_.speed)
        writer.name("timestamp")
        // timestamp is always written, so the output carries the flag even when it holds its
        // default false.
        booleanAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TalravioRequestNetwork)"
}
