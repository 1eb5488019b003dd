/*
 * Converts a VqaNetworkResult to and from a JSON object holding the booleans nsfw and vqa. Both
 * keys are required: fromJson throws if either is missing or null, so neither value is ever
 * defaulted to false. toJson writes nsfw, then vqa.
 */
package ai.ralrevia.app.features.cyraro.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class VqaNetworkResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<VqaNetworkResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nsfw", "vqa")

  /**
   * One boolean adapter serves both nsfw and vqa; the name given to the lookup does not tie it to
   * nsfw alone.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "nsfw")

  public override fun fromJson(reader: JsonReader): VqaNetworkResult {
    var nsfw: Boolean? = null
    var vqa: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nsfw = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nsfw", "nsfw",
            reader)
        // With only {"nsfw": true}, vqa stays null and missingProperty for vqa is thrown after
        // endObject.
        1 -> vqa = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vqa", "vqa",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VqaNetworkResult(
        nsfw = nsfw ?: throw Util.missingProperty("nsfw", "nsfw", reader),
        vqa = vqa ?: throw Util.missingProperty("vqa", "vqa", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VqaNetworkResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nsfw")
    booleanAdapter.toJson(writer, value_.nsfw)
    writer.name("vqa")
    booleanAdapter.toJson(writer, value_.vqa)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VqaNetworkResult").append(')') }
}
