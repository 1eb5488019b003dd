/*
 * Converts between JSON and DynamicBannersPayload with Moshi, handing each field to an adapter for
 * its own type. The three field adapters are looked up once in the constructor from the shared
 * Moshi instance, and both reading and writing reuse them. Reading accepts the object's keys in
 * any order, keeps the last value of a repeated key and skips unknown keys. Only after the whole
 * object is read does it check that both banner lists were present. Writing emits all three keys
 * in a fixed order.
 */
package ai.ralrevia.app.features.banners.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonErrors

/**
 * Moshi-generated JSON adapter for [DynamicBannersPayload].
 */
class DynamicBannersPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<DynamicBannersPayload>() {
    /**
     * selectName returns indexes in this order, so the branches 0, 1 and 2 in fromJson must stay
     * aligned with these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topBanners", "bottomBanners", "webBanner")
    private val listOfTopBannerAdapter: JsonAdapter<List<DynamicBanner.TopBanner>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DynamicBanner.TopBanner::class.java), emptySet(), "topBanners")
    private val listOfBottomBannerAdapter: JsonAdapter<List<DynamicBanner.BottomBanner>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DynamicBanner.BottomBanner::class.java), emptySet(), "bottomBanners")
    private val nullableWebBannerAdapter: JsonAdapter<DynamicBanner.WebBanner?> =
        moshi.adapter(DynamicBanner.WebBanner::class.java, emptySet(), "webBanner")

    override fun fromJson(reader: JsonReader): DynamicBannersPayload? {
        reader.beginObject()
        var topBanners: List<DynamicBanner.TopBanner>? = null
        var bottomBanners: List<DynamicBanner.BottomBanner>? = null
        var webBanner: DynamicBanner.WebBanner? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> topBanners = listOfTopBannerAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("topBanners", "topBanners", reader)
                1 -> bottomBanners = listOfBottomBannerAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("bottomBanners", "bottomBanners", reader)
                // webBanner is optional: an explicit null and an absent key both leave it null,
                // unlike the two lists.
                2 -> webBanner = nullableWebBannerAdapter.fromJson(reader)
                -1 -> {
                    // When selectName returns -1 it leaves the unmatched name unread, so the name
                    // must be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DynamicBannersPayload(
            topBanners = topBanners ?: throw JsonErrors.missingProperty("topBanners", "topBanners", reader),
            bottomBanners = bottomBanners ?: throw JsonErrors.missingProperty("bottomBanners", "bottomBanners", reader),
            webBanner = webBanner,
        )
    }

    override fun toJson(writer: JsonWriter, value: DynamicBannersPayload?) {
        // A null payload is rejected, so callers that may hold null must use nullSafe() on this
        // adapter.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("topBanners")
        listOfTopBannerAdapter.toJson(writer, value.topBanners)
        writer.name("bottomBanners")
        listOfBottomBannerAdapter.toJson(writer, value.bottomBanners)
        writer.name("webBanner")
        nullableWebBannerAdapter.toJson(writer, value.webBanner)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DynamicBannersPayload)"
}
