/*
 * Serialises WebBanner to JSON and back through Moshi, sharing the eight-key layout of the top and
 * bottom banner adapters. Reading fills locals by name, skips unknown keys and records in mask0
 * whether requiredVersion appeared. That mask chooses between the plain constructor and a
 * reflective defaults constructor stored in constructorRef after first use. Writing outputs each
 * field through the same three delegate adapters.
 */
package ai.ralrevia.app.features.banners.data

import ai.ralrevia.app.features.banners.data.DynamicBanner.WebBanner
import banner.BannerActionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DynamicBanner_WebBannerJsonAdapter(moshi: Moshi) : JsonAdapter<WebBanner>() {
  /**
   * The when branches in fromJson use these positions, 0 through 7, so the list and the branches
   * must change together; -1 means no match.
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
  private var constructorRef: Constructor<WebBanner>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DynamicBanner.WebBanner").append(')') }

  override fun fromJson(reader: JsonReader): WebBanner {
    var id: String? = null
    var imageLight: String? = null
    var imageDark: String? = null
    var actionType: BannerActionType? = null
    var actionUrl: String? = null
    var minVersion: String? = null
    var eventName: String? = null
    var requiredVersion: String? = null
    // Every bit starts set, requesting defaults for every parameter; the only bit fromJson clears
    // is bit 7 for requiredVersion.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull straight away; a name seen twice keeps its last
        // value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> imageLight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageLight",
            "imageLight", reader)
        2 -> imageDark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageDark",
            "imageDark", reader)
        3 -> actionType = bannerActionTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("actionType", "actionType", reader)
        4 -> actionUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionUrl",
            "actionUrl", reader)
        // These two fields treat absence and null alike, and leave mask0 unchanged.
        5 -> minVersion = nullableStringAdapter.fromJson(reader)
        6 -> eventName = nullableStringAdapter.fromJson(reader)
        // Clearing the bit for an explicit null too means null is passed rather than
        // requiredVersion's default.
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
    // Worked case: with requiredVersion present mask0 becomes -1 AND 0xffffff7f, only 0x80
    // cleared, matching this test; without it mask0 remains -1.
    if (mask0 == 0xffffff7f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WebBanner(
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
      val localConstructor: Constructor<WebBanner> = this.constructorRef
          ?: WebBanner::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, BannerActionType::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields missing from the object throw missingProperty here; mask0 selects
      // requiredVersion's default, and null fills the marker argument.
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
   * Writes all eight names in options order, nullable ones included; a null WebBanner throws
   * unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: WebBanner?) {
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
