/*
 * Reads and writes LargeFileResponseNetwork by handling only the outer "data" key and passing its
 * object to the LargeFileDataNetwork adapter obtained from Moshi. Any failure inside that nested
 * adapter, such as a missing token, propagates out of this one.
 */
package ai.ralrevia.app.features.quanomex.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LargeFileResponseNetworkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LargeFileResponseNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val largeFileDataNetworkAdapter: JsonAdapter<LargeFileDataNetwork> =
      moshi.adapter(LargeFileDataNetwork::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): LargeFileResponseNetwork {
    // The error messages below report this name, data_, alongside the JSON key "data".
    var data_: LargeFileDataNetwork? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ =
            largeFileDataNetworkAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If data_ is still null here, the key never appeared, so the missing-property error is
    // thrown.
    return LargeFileResponseNetwork(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LargeFileResponseNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    largeFileDataNetworkAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 46 equals the label length: a 21-character prefix, a 24-character type name and 1 parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("LargeFileResponseNetwork").append(')') }
}
