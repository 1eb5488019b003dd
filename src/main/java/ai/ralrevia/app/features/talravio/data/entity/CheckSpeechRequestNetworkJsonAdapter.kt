/*
 * Moshi adapter for CheckSpeechRequestNetwork that lets an absent lemma_flag fall back to its
 * constructor default. fromJson records in a bit mask whether lemma_flag was seen. When it was,
 * fromJson calls the primary constructor directly; otherwise it calls Kotlin's synthetic defaults
 * constructor, found by reflection and cached. toJson always writes both keys.
 */
package ai.ralrevia.app.features.talravio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CheckSpeechRequestNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckSpeechRequestNetwork>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "lemma_flag")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "data")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "lemmaFlag")

    @Volatile
    private var constructorRef: Constructor<CheckSpeechRequestNetwork>? = null

    /**
     * 47 is 21 prefix characters plus 25 for the class name plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CheckSpeechRequestNetwork").append(')') }

    override fun fromJson(reader: JsonReader): CheckSpeechRequestNetwork {
        var data: String? = null
        // Starts at false rather than null, so the reflective path passes a non-null placeholder,
        // which Kotlin ignores while bit 1 of the mask is set.
        var lemmaFlag: Boolean? = false
        // Bit 1 stays set while lemma_flag is absent, so the constructor default is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)

                1 -> {
                    lemmaFlag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lemmaFlag",
                            "lemma_flag", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With lemma_flag present, mask0 is -1 with bit 1 cleared, which equals (1 shl 1).inv(),
        // so the plain constructor runs. With lemma_flag absent, mask0 stays -1 and the reflective
        // branch runs.
        if (mask0 == (1 shl 1).inv()) {
            return CheckSpeechRequestNetwork(
                    data = data ?: throw Util.missingProperty("data_", "data", reader),
                    lemmaFlag = lemmaFlag as Boolean
                    )
        } else {
            // The extra Int passes mask0 so Kotlin knows which parameters to default, and the
            // marker parameter, passed as null, only identifies this synthetic signature.
            val localConstructor: Constructor<CheckSpeechRequestNetwork> = this.constructorRef
                ?: CheckSpeechRequestNetwork::class.java.getDeclaredConstructor(String::class.java,
                        Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                    data ?: throw Util.missingProperty("data_", "data", reader),
                    lemmaFlag,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckSpeechRequestNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("lemma_flag")
        booleanAdapter.toJson(writer, value.lemmaFlag)
        writer.endObject()
    }
}
