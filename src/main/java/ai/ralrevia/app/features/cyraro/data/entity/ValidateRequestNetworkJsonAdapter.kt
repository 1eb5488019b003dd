/*
 * Reads and writes ValidateRequestNetwork as a JSON object with the keys data, style,
 * negative_prompt and online_translation, using one String adapter and one primitive Boolean
 * adapter. Parsing throws on a JSON null in any field, skips unknown keys, and throws when data,
 * style or online_translation is absent. A bit mask records whether negative_prompt appeared: if
 * it did, the constructor is called directly; if not, a cached reflective constructor supplies the
 * default. Serialising writes all four keys in a fixed order.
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

class ValidateRequestNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateRequestNetwork>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "style",
        "negative_prompt",
        "online_translation"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "data"
    )
    /**
     * Looked up for the primitive boolean type, matching the non-null onlineTranslation property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "onlineTranslation"
    )

    @Volatile
    private var constructorRef: Constructor<ValidateRequestNetwork>? = null

    override fun fromJson(reader: JsonReader): ValidateRequestNetwork {
        var data: String? = null
        var style: String? = null
        var negativePrompt: String? = null
        var onlineTranslation: Boolean? = null
        // Every bit starts set, meaning not supplied; only bit 2, for negativePrompt as the third
        // constructor parameter, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = stringAdapter.fromJson(reader) ?: throw unexpectedNull("data_",
                    "data", reader)
                1 -> style = stringAdapter.fromJson(reader) ?: throw unexpectedNull("style",
                    "style", reader)
                2 -> {
                    negativePrompt = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "negativePrompt", "negative_prompt", reader)
                    // Clears bit 2 (value 4), so -1 becomes 0xfffffffb.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> onlineTranslation = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "onlineTranslation", "online_translation", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if negative_prompt is present, the mask is exactly 0xfffffffb and the normal
        // constructor runs. If it is absent, the mask stays -1 and the defaults constructor below
        // is used.
        return if (mask0 == 0xfffffffb.toInt()) {
            ValidateRequestNetwork(
                data = data ?: throw missingProperty("data_", "data", reader),
                style = style ?: throw missingProperty("style", "style", reader),
                negativePrompt = negativePrompt as String,
                onlineTranslation = onlineTranslation ?: throw missingProperty("onlineTranslation", "online_translation", reader)
            )
        } else {
            // Takes the four properties, the int mask and the marker. Because bit 2 is set, it
            // uses the default for negativePrompt, which is passed as null. The lookup happens
            // once and is kept in constructorRef.
            val localConstructor: Constructor<ValidateRequestNetwork> = this.constructorRef ?:
                    ValidateRequestNetwork::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            localConstructor.newInstance(
                data ?: throw missingProperty("data_", "data", reader),
                style ?: throw missingProperty("style", "style", reader),
                negativePrompt,
                onlineTranslation ?: throw missingProperty("onlineTranslation", "online_translation", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; callers that need null output wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ValidateRequestNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("style")
        stringAdapter.toJson(writer, value.style)
        writer.name("negative_prompt")
        stringAdapter.toJson(writer, value.negativePrompt)
        writer.name("online_translation")
        booleanAdapter.toJson(writer, value.onlineTranslation)
        writer.endObject()
    }

    /**
     * 44 is the exact length of GeneratedJsonAdapter(ValidateRequestNetwork): 21 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ValidateRequestNetwork").append(')')
    }
}
