/*
 * Converts SubscriptionPackageNetwork to and from JSON with Moshi. It reads each key into a local
 * nullable slot and builds the object only after the whole JSON object is consumed. The six
 * required fields throw if their key is null or absent, while discount stays null in either case.
 * The nested discount goes through the adapter Moshi returns for
 * SubscriptionPackageDiscountNetwork, so that adapter's parsing rules apply inside this object.
 * One shared string adapter serves the three text fields, and one int adapter serves the three
 * numbers.
 */
package ai.ralrevia.app.features.payment.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubscriptionPackageNetworkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionPackageNetwork>() {
  /**
   * selectName returns the position in this list, from 0 for packageId to 6 for discount, so
   * reordering the list breaks the when branches unless they move with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("packageId", "packageName",
      "description", "lifetime", "price", "finalPrice", "discount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "packageId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "lifetime")

  private val nullableSubscriptionPackageDiscountNetworkAdapter:
      JsonAdapter<SubscriptionPackageDiscountNetwork?> =
      moshi.adapter(SubscriptionPackageDiscountNetwork::class.java, emptySet(), "discount")

  public override fun fromJson(reader: JsonReader): SubscriptionPackageNetwork {
    var packageId: String? = null
    var packageName: String? = null
    var description: String? = null
    var lifetime: Int? = null
    var price: Int? = null
    var finalPrice: Int? = null
    var discount: SubscriptionPackageDiscountNetwork? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped along with their values. A repeated key overwrites
      // the earlier one, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          packageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageId",
              "packageId", reader)
        }
        1 -> {
          packageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageName",
              "packageName", reader)
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        3 -> {
          lifetime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lifetime",
              "lifetime", reader)
        }
        4 -> {
          price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        }
        5 -> {
          finalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finalPrice",
              "finalPrice", reader)
        }
        // Unlike the branches above, this one has no null check, so "discount":null just leaves
        // the slot null.
        6 -> {
          discount = nullableSubscriptionPackageDiscountNetworkAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in the order the arguments are written, so JSON lacking both packageId and
    // price reports packageId first.
    return SubscriptionPackageNetwork(
        packageId = packageId ?: throw Util.missingProperty("packageId", "packageId", reader),
        packageName = packageName ?: throw Util.missingProperty("packageName", "packageName",
            reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        lifetime = lifetime ?: throw Util.missingProperty("lifetime", "lifetime", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        finalPrice = finalPrice ?: throw Util.missingProperty("finalPrice", "finalPrice", reader),
        discount = discount
    )
  }

  /**
   * Writes all seven names in options order; a null discount is passed to the nested adapter
   * rather than skipped here.
   */
  public override fun toJson(writer: JsonWriter, value: SubscriptionPackageNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("packageId")
    stringAdapter.toJson(writer, value.packageId)
    writer.name("packageName")
    stringAdapter.toJson(writer, value.packageName)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("lifetime")
    intAdapter.toJson(writer, value.lifetime)
    writer.name("price")
    intAdapter.toJson(writer, value.price)
    writer.name("finalPrice")
    intAdapter.toJson(writer, value.finalPrice)
    writer.name("discount")
    nullableSubscriptionPackageDiscountNetworkAdapter.toJson(writer, value.discount)
    writer.endObject()
  }

  /**
   * The capacity 48 is the exact result length: 21 prefix characters, 26 for the class name and
   * one parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SubscriptionPackageNetwork")
      append(')')
    }
}
