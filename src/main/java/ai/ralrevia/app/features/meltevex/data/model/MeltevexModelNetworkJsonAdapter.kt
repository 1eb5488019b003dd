/*
 * Reads and writes MeltevexModelNetwork as JSON by walking the object field by field. fromJson
 * collects the nine keys in any order into nullable locals, ends the object, then constructs the
 * record, throwing if any key was absent. toJson emits the same nine keys in declaration order.
 * One string adapter serves the eight text fields and a parameterized list adapter serves
 * userType; both are obtained once from the Moshi instance at construction.
 */
package ai.ralrevia.app.features.meltevex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util as JsonErrors

class MeltevexModelNetworkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MeltevexModelNetwork>() {
  /**
   * The indices 0–8 returned by selectName follow this order, so it must stay aligned with the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("modelId", "status", "model", "name", "fullName",
      "iconId", "description", "serviceId", "userType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "modelId")

  /**
   * The element type is passed through Types.newParameterizedType so that Moshi looks up an
   * adapter for List<String> rather than a raw List.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "userType")

  override fun fromJson(reader: JsonReader): MeltevexModelNetwork {
    reader.beginObject()
    var modelId: String? = null
    var status: String? = null
    var model: String? = null
    var name: String? = null
    var fullName: String? = null
    var iconId: String? = null
    var description: String? = null
    var serviceId: String? = null
    var userType: List<String>? = null
    while (reader.hasNext()) {
      // A key not in options yields -1, and both the name and its whole value, even a nested
      // object, are skipped. A key seen twice keeps the last value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present with a null value fails here, before the remaining keys are read.
        0 -> modelId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("modelId",
            "modelId", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status",
            reader)
        2 -> model = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("model", "model",
            reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("name", "name", reader)
        4 -> fullName = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("fullName",
            "fullName", reader)
        5 -> iconId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("iconId", "iconId",
            reader)
        6 -> description = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("description",
            "description", reader)
        7 -> serviceId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("serviceId",
            "serviceId", reader)
        // A null list also throws, but an empty JSON array is accepted as an empty list.
        8 -> userType = listOfStringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("userType",
            "userType", reader)
      }
    }
    // Missing keys are checked only after endObject. An object that lacks, say, description still
    // has all its other fields consumed before missingProperty throws.
    reader.endObject()
    return MeltevexModelNetwork(
      modelId = modelId ?: throw JsonErrors.missingProperty("modelId", "modelId", reader),
      status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
      model = model ?: throw JsonErrors.missingProperty("model", "model", reader),
      name = name ?: throw JsonErrors.missingProperty("name", "name", reader),
      fullName = fullName ?: throw JsonErrors.missingProperty("fullName", "fullName", reader),
      iconId = iconId ?: throw JsonErrors.missingProperty("iconId", "iconId", reader),
      description = description ?: throw JsonErrors.missingProperty("description", "description", reader),
      serviceId = serviceId ?: throw JsonErrors.missingProperty("serviceId", "serviceId", reader),
      userType = userType ?: throw JsonErrors.missingProperty("userType", "userType", reader)
    )
  }

  /**
   * Throws on null rather than emitting a JSON null; wrap the adapter with nullSafe() when the
   * value may be absent.
   */
  override fun toJson(writer: JsonWriter, value_: MeltevexModelNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, and the list adapter writes userType as a JSON array.
    writer.beginObject()
    writer.name("modelId")
    stringAdapter.toJson(writer, value_.modelId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("iconId")
    stringAdapter.toJson(writer, value_.iconId)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("serviceId")
    stringAdapter.toJson(writer, value_.serviceId)
    writer.name("userType")
    listOfStringAdapter.toJson(writer, value_.userType)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MeltevexModelNetwork").append(')')
    }
}
