/*
 * Converts Identify events to and from JSON objects holding identity plus five more keys: event,
 * id, signature, time and type. Reading collects each known key into a local, builds the object
 * through one of two constructors depending on whether identity was present, then copies the other
 * five values onto it. Writing always emits all six keys in a fixed order. Field adapters are
 * looked up from the Moshi instance once, at construction, and the reflective constructor is
 * cached after its first use.
 */
package ir.dorravo.analytics.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorravo.utils.common.Time
import java.lang.reflect.Constructor

class IdentifyJsonAdapter(moshi: Moshi) : JsonAdapter<Identify>() {
    /**
     * Key order here fixes the indexes that selectName returns in fromJson, so it must match the
     * when branches 0 to 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identity", "event", "id", "signature", "time", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "identity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "event")

    private val timeAdapter: JsonAdapter<Time> = moshi.adapter<Time>(Time::class.java, emptySet(), "time")

    /**
     * Cached so the reflective lookup runs only once per adapter; volatile so a reference stored
     * by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<Identify>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Identify").append(')')
    }

    override fun fromJson(reader: JsonReader): Identify {
        var identity: String? = null
        var event: String? = null
        var id: String? = null
        var signature: String? = null
        var signatureSet = false
        var time: Time? = null
        var type: String? = null
        // Bit 0 set means "use the default for identity"; starting at -1 marks every parameter as
        // defaulted until it is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    identity = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, so a present identity key, even a JSON null, turns the mask
                    // into 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A JSON null for event, id, time or type fails the whole read with a
                // JsonDataException naming the key.
                1 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> {
                    signature = nullableStringAdapter.fromJson(reader)
                    // Presence is tracked separately because null is a legal signature value: an
                    // explicit null must overwrite, while an absent key keeps the constructed
                    // value.
                    signatureSet = true
                }
                4 -> time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: Identify
        // Example: with {"identity":"x"} the mask is 0xfffffffe and the plain constructor runs;
        // with no identity key the mask stays -1.
        if (mask0 == 0xfffffffe.toInt()) {
            result = Identify(identity = identity)
        } else {
            val localConstructor: Constructor<Identify> = constructorRef
                ?: Identify::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // Passing mask -1 makes the synthetic defaults constructor apply identity's default of
            // null.
            result = localConstructor.newInstance(identity, mask0, null)
        }
        // Keys missing from the JSON keep whatever value the newly built object already has.
        result.apply {
            this.event = event ?: this.event
            this.id = id ?: this.id
            this.signature = if (signatureSet) signature else this.signature
            this.time = time ?: this.time
            this.type = type ?: this.type
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: Identify?) {
        // Null values are rejected; callers must wrap the adapter with nullSafe() to write JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identity")
        nullableStringAdapter.toJson(writer, value.identity)
        writer.name("event")
        stringAdapter.toJson(writer, value.event)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value.signature)
        writer.name("time")
        timeAdapter.toJson(writer, value.time)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
