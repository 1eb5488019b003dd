/*
 * Converts a BottomBanner to and from a JSON object through Moshi. fromJson streams names through
 * the options table into locals and tracks in mask0 whether requiredVersion appeared. It then
 * calls the constructor directly, or a reflective defaults constructor cached in constructorRef.
 * toJson writes all eight names back using the same three delegate adapters.
 */
package ai.ralrevia.app.features.banners.data

import ai.ralrevia.app.features.banners.data.DynamicBanner.BottomBanner
import banner.BannerActionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DynamicBanner_BottomBannerJsonAdapter(moshi: Moshi) : JsonAdapter<BottomBanner>() {
  /**
   * selectName returns a name's position in this list, so this order must match the branches 0 to
   * 7 in fromJson; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imageLight", "imageDark",
      "actionType", "actionUrl", "minVersion", "eventName", "requiredVersion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val bannerActionTypeAdapter: JsonAdapter<BannerActionType> =
      moshi.adapter(BannerActionType::class.java, emptySet(), "actionType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "minVersion")

  @Volatile
  private var constructorRef: Constructor<BottomBanner>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DynamicBanner.BottomBanner").append(')') }

  override fun fromJson(reader: JsonReader): BottomBanner {
    var id: String? = null
    var imageLight: String? = null
    var imageDark: String? = null
    var actionType: BannerActionType? = null
    var actionUrl: String? = null
    var minVersion: String? = null
    var eventName: String? = null
    var requiredVersion: String? = null
    // One bit per constructor parameter, all set at first; a set bit makes the defaults
    // constructor use that parameter's default, and only bit 7 (requiredVersion) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails at once; a repeated name just overwrites the
        // earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> imageLight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageLight",
            "imageLight", reader)
        2 -> imageDark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageDark",
            "imageDark", reader)
        3 -> actionType = bannerActionTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("actionType", "actionType", reader)
        4 -> actionUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionUrl",
            "actionUrl", reader)
        // Absent and explicit null give the same null here, and neither touches mask0.
        5 -> minVersion = nullableStringAdapter.fromJson(reader)
        6 -> eventName = nullableStringAdapter.fromJson(reader)
        // The bit is cleared even for an explicit null, so that null is passed on instead of the
        // default.
        7 -> {
          requiredVersion = nullableStringAdapter.fromJson(reader)
          // Clear the default-value bit of requiredVersion
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked case: -1 has all 32 bits set, and AND with 0xffffff7f clears only bit 7 (0x80), so
    // equality means requiredVersion was read; if absent, mask0 stays -1 and the else branch runs.
    if (mask0 == 0xffffff7f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BottomBanner(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          imageLight = imageLight ?: throw Util.missingProperty("imageLight", "imageLight", reader),
          imageDark = imageDark ?: throw Util.missingProperty("imageDark", "imageDark", reader),
          actionType = actionType ?: throw Util.missingProperty("actionType", "actionType", reader),
          actionUrl = actionUrl ?: throw Util.missingProperty("actionUrl", "actionUrl", reader),
          minVersion = minVersion,
          eventName = eventName,
          requiredVersion = requiredVersion,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<BottomBanner> = this.constructorRef
          ?: BottomBanner::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, BannerActionType::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Missing required fields still throw here; mask0 makes the constructor apply
      // requiredVersion's default, and null fills the marker slot.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          imageLight ?: throw Util.missingProperty("imageLight", "imageLight", reader),
          imageDark ?: throw Util.missingProperty("imageDark", "imageDark", reader),
          actionType ?: throw Util.missingProperty("actionType", "actionType", reader),
          actionUrl ?: throw Util.missingProperty("actionUrl", "actionUrl", reader),
          minVersion,
          eventName,
          requiredVersion,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every key, nullable ones included, in the options order; a null banner is refused
   * unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: BottomBanner?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("imageLight")
    stringAdapter.toJson(writer, value.imageLight)
    writer.name("imageDark")
    stringAdapter.toJson(writer, value.imageDark)
    writer.name("actionType")
    bannerActionTypeAdapter.toJson(writer, value.actionType)
    writer.name("actionUrl")
    stringAdapter.toJson(writer, value.actionUrl)
    writer.name("minVersion")
    nullableStringAdapter.toJson(writer, value.minVersion)
    writer.name("eventName")
    nullableStringAdapter.toJson(writer, value.eventName)
    writer.name("requiredVersion")
    nullableStringAdapter.toJson(writer, value.requiredVersion)
    writer.endObject()
  }
}
