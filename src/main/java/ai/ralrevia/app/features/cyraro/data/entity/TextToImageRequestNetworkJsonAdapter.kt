/*
 * Converts TextToImageRequestNetwork to and from JSON objects with the string keys prompt,
 * negativePrompt and style, using one shared String adapter. Parsing rejects JSON nulls, skips
 * unknown keys, requires prompt and style, and tracks in a bit mask whether negativePrompt
 * appeared. When it did, the class constructor is called directly; when it did not, a
 * defaults-aware constructor is found by reflection and cached. Writing always emits all three
 * keys in this order.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class TextToImageRequestNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextToImageRequestNetwork>() {
    /**
     * Key order fixes the indexes selectName returns: 0 prompt, 1 negativePrompt, 2 style.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "prompt",
        "negativePrompt",
        "style"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "prompt"
    )

    /**
     * Filled on the first use of the defaults path and reused after that; volatile so that a
     * reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<TextToImageRequestNetwork>? = null

    override fun fromJson(reader: JsonReader): TextToImageRequestNetwork {
        var prompt: String? = null
        var negativePrompt: String? = null
        var style: String? = null
        // A set bit i means parameter i was not supplied, so -1 marks every parameter as absent;
        // only negativePrompt's bit is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> prompt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("prompt",
                    "prompt", reader)
                1 -> {
                    negativePrompt = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "negativePrompt", "negativePrompt", reader)
                    // Clears bit 1 (value 2), so -1 becomes 0xfffffffd, meaning negativePrompt was
                    // given.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> style = stringAdapter.fromJson(reader) ?: throw unexpectedNull("style",
                    "style", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffd only if negativePrompt was read, so the cast cannot meet null
        // on this branch.
        return if (mask0 == 0xfffffffd.toInt()) {
            TextToImageRequestNetwork(
                prompt = prompt ?: throw missingProperty("prompt", "prompt", reader),
                negativePrompt = negativePrompt as String,
                style = style ?: throw missingProperty("style", "style", reader)
            )
        } else {
            // This constructor takes the three strings, an int mask and a marker, and fills in the
            // declared default for each parameter whose mask bit is still set; here that is
            // negativePrompt, which is passed as null.
            val localConstructor: Constructor<TextToImageRequestNetwork> = this.constructorRef ?:
                    TextToImageRequestNetwork::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                prompt ?: throw missingProperty("prompt", "prompt", reader),
                negativePrompt,
                style ?: throw missingProperty("style", "style", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TextToImageRequestNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prompt")
        stringAdapter.toJson(writer, value.prompt)
        writer.name("negativePrompt")
        stringAdapter.toJson(writer, value.negativePrompt)
        writer.name("style")
        stringAdapter.toJson(writer, value.style)
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length of GeneratedJsonAdapter(TextToImageRequestNetwork): 21 + 25
     * + 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TextToImageRequestNetwork").append(')')
    }
}
