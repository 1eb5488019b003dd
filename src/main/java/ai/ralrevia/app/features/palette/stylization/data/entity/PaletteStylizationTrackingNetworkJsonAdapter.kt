/*
 * Reads and writes PaletteStylizationTrackingNetwork as a JSON object with the keys "filePath" and
 * "status", using one shared nullable String adapter for both. Reading requires nothing. A missing
 * key or an explicit null leaves the matching field null, and unknown keys are skipped.
 */
package ai.ralrevia.app.features.palette.stylization.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PaletteStylizationTrackingNetworkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaletteStylizationTrackingNetwork>() {
  /**
   * Order matters here: selectName returns 0 for "filePath" and 1 for "status", which matches the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filePath", "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "filePath")

  public override fun fromJson(reader: JsonReader): PaletteStylizationTrackingNetwork {
    var filePath: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value.
        0 -> filePath = nullableStringAdapter.fromJson(reader)
        1 -> status = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaletteStylizationTrackingNetwork(
        filePath = filePath,
        status = status
    )
  }

  public override fun toJson(writer: JsonWriter, value: PaletteStylizationTrackingNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filePath")
    nullableStringAdapter.toJson(writer, value.filePath)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  /**
   * 55 is the label's exact length: a 21-character prefix, a 33-character type name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("PaletteStylizationTrackingNetwork")
      append(')') }
}
