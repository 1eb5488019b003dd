/*
 * Converts NsfwMessageNetwork to and from a JSON object with eight keys: seven strings and the
 * integer sfw. fromJson collects each key into a nullable local, rejecting explicit nulls, and
 * records in mask0 whether sfw was seen. After endObject it either calls the primary constructor
 * directly or, when sfw is missing, calls Kotlin's default-argument constructor by reflection so
 * the declared default applies. That reflective constructor is looked up once and kept in
 * constructorRef. toJson writes all eight keys in declaration order.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "DEPRECATION", "UNCHECKED_CAST", "RedundantExplicitType", "LocalVariableName",
  "RedundantVisibilityModifier"
)
class NsfwMessageNetworkJsonAdapter(moshi: Moshi) :
    JsonAdapter<NsfwMessageNetwork>() {
  /**
   * Key order here must match the when branches in fromJson, because selectName returns the index
   * into this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("englishNegativePrompt",
      "englishPrompt", "enhancedNegativePrompt", "enhancedPrompt", "farsiPrompt",
      "negativeFarsiPrompt", "sfw", "style")

  /**
   * One string adapter serves all seven string keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "englishNegativePrompt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sfw")

  @Volatile
  private var constructorRef: Constructor<NsfwMessageNetwork>? = null

  override fun fromJson(reader: JsonReader): NsfwMessageNetwork {
    var englishNegativePrompt: String? = null
    var englishPrompt: String? = null
    var enhancedNegativePrompt: String? = null
    var enhancedPrompt: String? = null
    var farsiPrompt: String? = null
    var negativeFarsiPrompt: String? = null
    // sfw starts at 0; on the defaults path this 0 is passed but ignored, because bit 6 of mask0
    // tells the constructor to use its own default.
    var sfw: Int? = 0
    var style: String? = null
    // mask0 starts with every bit set, meaning every parameter would take its default; only bit 6
    // (0x40, sfw's parameter position) is ever cleared, since sfw is the only field with a
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          englishNegativePrompt = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("englishNegativePrompt", "englishNegativePrompt", reader)
        }
        1 -> {
          englishPrompt = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("englishPrompt", "englishPrompt", reader)
        }
        2 -> {
          enhancedNegativePrompt = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("enhancedNegativePrompt", "enhancedNegativePrompt", reader)
        }
        3 -> {
          enhancedPrompt = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("enhancedPrompt", "enhancedPrompt", reader)
        }
        4 -> {
          farsiPrompt = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("farsiPrompt", "farsiPrompt", reader)
        }
        5 -> {
          negativeFarsiPrompt = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("negativeFarsiPrompt", "negativeFarsiPrompt", reader)
        }
        6 -> {
          // An explicit "sfw": null is rejected rather than falling back to 0.
          sfw = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sfw", "sfw", reader)
          // sfw was present so we should not apply default, remove mask bit for sfw
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          style = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("style", "style", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with sfw present, mask0 is -1 with 0x40 cleared, which is 0xffffffbf, so this
    // branch builds the object directly; with sfw absent, mask0 stays -1 and the reflective branch
    // runs, giving sfw = 0.
    if (mask0 == 0xffffffbf.toInt()) {
      return NsfwMessageNetwork(
          englishNegativePrompt = englishNegativePrompt ?: throw
              Util.missingProperty("englishNegativePrompt", "englishNegativePrompt", reader),
          englishPrompt = englishPrompt ?: throw Util.missingProperty("englishPrompt",
              "englishPrompt", reader),
          enhancedNegativePrompt = enhancedNegativePrompt ?: throw
              Util.missingProperty("enhancedNegativePrompt", "enhancedNegativePrompt", reader),
          enhancedPrompt = enhancedPrompt ?: throw Util.missingProperty("enhancedPrompt",
              "enhancedPrompt", reader),
          farsiPrompt = farsiPrompt ?: throw Util.missingProperty("farsiPrompt", "farsiPrompt",
              reader),
          negativeFarsiPrompt = negativeFarsiPrompt ?: throw
              Util.missingProperty("negativeFarsiPrompt", "negativeFarsiPrompt", reader),
          sfw = sfw as Int,
          style = style ?: throw Util.missingProperty("style", "style", reader)
      )
    } else {
      // Kotlin's defaults constructor takes the eight field values, then an int bit mask, then a
      // DefaultConstructorMarker, which is why two extra parameter types and the trailing mask0
      // and null arguments appear.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NsfwMessageNetwork> = this.constructorRef ?:
          NsfwMessageNetwork::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The required string fields are still checked for absence here, so a missing string fails
      // the same way on both paths.
      return localConstructor.newInstance(
          englishNegativePrompt ?: throw Util.missingProperty("englishNegativePrompt",
              "englishNegativePrompt", reader),
          englishPrompt ?: throw Util.missingProperty("englishPrompt", "englishPrompt", reader),
          enhancedNegativePrompt ?: throw Util.missingProperty("enhancedNegativePrompt",
              "enhancedNegativePrompt", reader),
          enhancedPrompt ?: throw Util.missingProperty("enhancedPrompt", "enhancedPrompt", reader),
          farsiPrompt ?: throw Util.missingProperty("farsiPrompt", "farsiPrompt", reader),
          negativeFarsiPrompt ?: throw Util.missingProperty("negativeFarsiPrompt",
          "negativeFarsiPrompt", reader),
          sfw,
          style ?: throw Util.missingProperty("style", "style", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Every field is written, including sfw even when it equals its default, so the output carries
   * all eight keys.
   */
  override fun toJson(writer: JsonWriter, value: NsfwMessageNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("englishNegativePrompt")
    stringAdapter.toJson(writer, value.englishNegativePrompt)
    writer.name("englishPrompt")
    stringAdapter.toJson(writer, value.englishPrompt)
    writer.name("enhancedNegativePrompt")
    stringAdapter.toJson(writer, value.enhancedNegativePrompt)
    writer.name("enhancedPrompt")
    stringAdapter.toJson(writer, value.enhancedPrompt)
    writer.name("farsiPrompt")
    stringAdapter.toJson(writer, value.farsiPrompt)
    writer.name("negativeFarsiPrompt")
    stringAdapter.toJson(writer, value.negativeFarsiPrompt)
    writer.name("sfw")
    intAdapter.toJson(writer, value.sfw)
    writer.name("style")
    stringAdapter.toJson(writer, value.style)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NsfwMessageNetwork").append(')') }
}
