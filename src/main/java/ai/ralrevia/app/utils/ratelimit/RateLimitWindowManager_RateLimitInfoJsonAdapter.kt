/*
 * Converts RateLimitInfo to and from a JSON object keyed isStable, startedTime, windowTime and
 * windowUsage. fromJson maps each key to its index in options and reads the value with the
 * matching primitive adapter. It builds the record only once all four keys have been seen. toJson
 * writes the same four keys from a non-null value.
 */
package ai.ralrevia.app.utils.ratelimit

import ai.ralrevia.app.utils.ratelimit.RateLimitWindowManager.RateLimitInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RateLimitWindowManager_RateLimitInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RateLimitInfo>() {
    /**
     * selectName returns a key's index in this list, so the when branches below depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isStable", "startedTime", "windowTime", "windowUsage")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isStable")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "startedTime")

    /**
     * Shared by windowTime and windowUsage, since both are Int.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "windowTime")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("RateLimitWindowManager.RateLimitInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): RateLimitInfo {
        // These nullable locals track which keys have appeared; null means the key has not been
        // read yet.
        var isStable: Boolean? = null
        var startedTime: Long? = null
        var windowTime: Int? = null
        var windowUsage: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means an unknown key; its name and value are skipped, so extra fields
            // are ignored.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the key appears twice, the later value overwrites the earlier one.
                    isStable = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isStable", "isStable", reader)
                }
                1 -> {
                    startedTime = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startedTime", "startedTime", reader)
                }
                2 -> {
                    windowTime = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("windowTime", "windowTime", reader)
                }
                3 -> {
                    windowUsage = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("windowUsage", "windowUsage", reader)
                }
            }
        }
        reader.endObject()
        // If any key is absent from the object, missingProperty throws, so a partial record is
        // never built.
        return RateLimitInfo(isStable = isStable ?: throw Util.missingProperty("isStable", "isStable", reader), startedTime = startedTime ?: throw Util.missingProperty("startedTime", "startedTime", reader), windowTime = windowTime ?: throw Util.missingProperty("windowTime", "windowTime", reader), windowUsage = windowUsage ?: throw Util.missingProperty("windowUsage", "windowUsage", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RateLimitInfo?) {
        @Suppress("ReplaceNullCheckWithElvisThrow")
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order options lists them, so the output reads back through
        // fromJson.
        writer.beginObject()
        writer.name("isStable")
        this.booleanAdapter.toJson(writer, value_.isStable)
        writer.name("startedTime")
        this.longAdapter.toJson(writer, value_.startedTime)
        writer.name("windowTime")
        this.intAdapter.toJson(writer, value_.windowTime)
        writer.name("windowUsage")
        this.intAdapter.toJson(writer, value_.windowUsage)
        writer.endObject()
    }
}
