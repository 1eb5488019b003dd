/*
 * Converts SubscriptionPackageDiscountNetwork to and from JSON with Moshi. All three properties
 * are nullable, so reading never fails on an absent or null key. The local slot simply stays null
 * or becomes null and goes straight into the constructor. Writing emits the names in the fixed
 * order description, percentage, expireDate.
 */
package ai.ralrevia.app.features.payment.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SubscriptionPackageDiscountNetworkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionPackageDiscountNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "percentage",
      "expireDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "percentage")

  public override fun fromJson(reader: JsonReader): SubscriptionPackageDiscountNetwork {
    var description: String? = null
    var percentage: Int? = null
    var expireDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the options order, and -1 marks an unknown key whose name and value are
      // skipped. A repeated key keeps its last value, so {"percentage":5,"percentage":null} yields
      // null.
      when (reader.selectName(options)) {
        0 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          percentage = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          expireDate = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscriptionPackageDiscountNetwork(
        description = description,
        percentage = percentage,
        expireDate = expireDate
    )
  }

  /**
   * Passing a null object throws at once. A null property instead goes through its nullable
   * adapter, and whether its name then appears depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: SubscriptionPackageDiscountNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("percentage")
    nullableIntAdapter.toJson(writer, value.percentage)
    writer.name("expireDate")
    nullableStringAdapter.toJson(writer, value.expireDate)
    writer.endObject()
  }

  /**
   * The capacity 56 equals 21 prefix characters, the 34-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("SubscriptionPackageDiscountNetwork")
      append(')')
    }
}
