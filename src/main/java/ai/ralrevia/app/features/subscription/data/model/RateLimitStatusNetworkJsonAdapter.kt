/*
 * Parses and writes a RateLimitStatusNetwork as a flat JSON object of seven required keys, five as
 * ints and two as strings. fromJson loops over the object's names, matches each one against
 * options and stores the values in nullable locals. Unknown keys are skipped, and the object is
 * built only after endObject. toJson emits the seven keys in the order the class declares them.
 */
package ai.ralrevia.app.features.subscription.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RateLimitStatusNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RateLimitStatusNetwork>() {
  /**
   * Option indexes 0 to 6 follow this key order and are what the when branches switch on, so a
   * key's index and its branch must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("remainingTime", "remainingUsage",
      "remainingWindowTime", "remainingWindowUsage", "remainingUsageBucket", "remainingFinalTime",
      "remainingFinalUsage")

  /**
   * One Int adapter is shared by the five numeric keys, and a value that cannot be read as an int
   * makes it throw.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "remainingTime")

  /**
   * Shared by the two string keys, remainingUsage and remainingUsageBucket.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "remainingUsage")

  override fun toString(): String = "GeneratedJsonAdapter(RateLimitStatusNetwork)"

  override fun fromJson(reader: JsonReader): RateLimitStatusNetwork {
    // Nullable locals record which keys were seen. After the loop a null one means the key was
    // absent, since an explicit null is rejected as it is read.
    var remainingTime: Int? = null
    var remainingUsage: String? = null
    var remainingWindowTime: Int? = null
    var remainingWindowUsage: Int? = null
    var remainingUsageBucket: String? = null
    var remainingFinalTime: Int? = null
    var remainingFinalUsage: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for a name not in options without consuming it, so the -1 branch must
      // skip the name and then its value. If the same key appears twice, the later value wins.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for any key throws unexpectedNull at its branch. For example,
            // {"remainingTime":null} fails here rather than at the missing-key check.
            remainingTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingTime",
                "remainingTime", reader)
        }
        1 -> {
            remainingUsage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingUsage",
                "remainingUsage", reader)
        }
        2 -> {
            remainingWindowTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingWindowTime",
                "remainingWindowTime", reader)
        }
        3 -> {
            remainingWindowUsage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingWindowUsage",
                "remainingWindowUsage", reader)
        }
        4 -> {
            remainingUsageBucket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingUsageBucket",
                "remainingUsageBucket", reader)
        }
        5 -> {
            remainingFinalTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingFinalTime",
                "remainingFinalTime", reader)
        }
        6 -> {
            remainingFinalUsage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingFinalUsage",
                "remainingFinalUsage", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so a body that contains only remainingTime
    // reports remainingUsage as missing.
    return RateLimitStatusNetwork(
        remainingTime = remainingTime ?: throw Util.missingProperty("remainingTime",
            "remainingTime", reader),
        remainingUsage = remainingUsage ?: throw Util.missingProperty("remainingUsage",
            "remainingUsage", reader),
        remainingWindowTime = remainingWindowTime ?: throw Util.missingProperty("remainingWindowTime",
            "remainingWindowTime", reader),
        remainingWindowUsage = remainingWindowUsage ?: throw Util.missingProperty("remainingWindowUsage",
            "remainingWindowUsage", reader),
        remainingUsageBucket = remainingUsageBucket ?: throw Util.missingProperty("remainingUsageBucket",
            "remainingUsageBucket", reader),
        remainingFinalTime = remainingFinalTime ?: throw Util.missingProperty("remainingFinalTime",
            "remainingFinalTime", reader),
        remainingFinalUsage = remainingFinalUsage ?: throw Util.missingProperty("remainingFinalUsage",
            "remainingFinalUsage", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RateLimitStatusNetwork?) {
    // A null value is refused; wrap the adapter in nullSafe() to emit JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, so output read back through fromJson passes all seven missing-key
    // checks.
    writer.beginObject()
    writer.name("remainingTime")
    intAdapter.toJson(writer, value.remainingTime)
    writer.name("remainingUsage")
    stringAdapter.toJson(writer, value.remainingUsage)
    writer.name("remainingWindowTime")
    intAdapter.toJson(writer, value.remainingWindowTime)
    writer.name("remainingWindowUsage")
    intAdapter.toJson(writer, value.remainingWindowUsage)
    writer.name("remainingUsageBucket")
    stringAdapter.toJson(writer, value.remainingUsageBucket)
    writer.name("remainingFinalTime")
    intAdapter.toJson(writer, value.remainingFinalTime)
    writer.name("remainingFinalUsage")
    intAdapter.toJson(writer, value.remainingFinalUsage)
    writer.endObject()
  }
}
