/*
 * Converts TrackTime to and from a JSON object with two required long fields, systemTime and
 * bootTime. fromJson walks the object once, matching each name against options by index and
 * skipping unknown keys. Only after endObject does it check that both values arrived, so the keys
 * may come in any order.
 */
package ai.ralrevia.app.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("systemTime",
      "bootTime")

  /**
   * One Long adapter serves both fields, for reading and for writing.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "systemTime")

  override fun fromJson(reader: JsonReader): TrackTime {
    var systemTime: Long? = null
    var bootTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is systemTime and index 1 is bootTime, following their order in options. A
      // repeated key overwrites the earlier value, and a null result from the adapter throws
      // instead of being stored.
      when (reader.selectName(options)) {
        0 -> systemTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemTime",
            "systemTime", reader)
        1 -> bootTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bootTime",
            "bootTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty; for example, {"systemTime": 5} fails on
    // bootTime.
    return TrackTime(
        systemTime = systemTime ?: throw Util.missingProperty("systemTime", "systemTime", reader),
        bootTime = bootTime ?: throw Util.missingProperty("bootTime", "bootTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TrackTime?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("systemTime")
    longAdapter.toJson(writer, value.systemTime)
    writer.name("bootTime")
    longAdapter.toJson(writer, value.bootTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TrackTime").append(')')
  }
}
