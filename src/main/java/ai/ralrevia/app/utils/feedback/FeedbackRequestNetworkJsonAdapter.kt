/*
 * Converts FeedbackRequestNetwork to and from a JSON object for Moshi. Three child adapters, for
 * String, List<String> and Map<String, String>, are resolved once from the given Moshi and shared
 * by both directions. fromJson collects each known key into a nullable local and skips unknown
 * keys. It builds the result only after the object closes, so all five keys must be present and
 * non-null. toJson writes the same five keys in declaration order.
 */
package ai.ralrevia.app.utils.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedbackRequestNetworkJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeedbackRequestNetwork>() {
    /**
     * Each name's position is the index selectName returns and must match the when cases in
     * fromJson.
     */
    private val options = JsonReader.Options.of(
        "serviceName",
        "requestId",
        "date",
        "tags",
        "extra",
    )

    /**
     * One String adapter serves serviceName, requestId and date.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "serviceName",
    )
    /**
     * Types.newParameterizedType builds the List<String> type at runtime, because a plain Class
     * object cannot carry the element type; the map adapter below does the same for both key and
     * value types.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "tags",
    )
    private val mapOfStringStringAdapter = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java,
        ),
        emptySet(),
        "extra",
    )

    override fun fromJson(reader: JsonReader): FeedbackRequestNetwork {
        var serviceName: String? = null
        var requestId: String? = null
        var date: String? = null
        var tags: List<String>? = null
        var extra: Map<String, String>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // If a key appears twice, its last value is kept. An explicit JSON null throws
            // immediately instead of being treated as absent.
            when (reader.selectName(options)) {
                0 -> serviceName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serviceName",
                        "serviceName",
                        reader,
                    )

                1 -> requestId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestId",
                        "requestId",
                        reader,
                    )

                2 -> date =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date",
                        "date",
                        reader,
                    )

                3 -> tags =
                    listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tags",
                        "tags",
                        reader,
                    )

                4 -> extra =
                    mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "extra",
                        "extra",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unlike the text-to-speech request, no property has a default. An absent tags or extra
        // key throws, while an empty [] or {} is accepted.
        return FeedbackRequestNetwork(
            serviceName = serviceName ?: throw Util.missingProperty(
                "serviceName",
                "serviceName",
                reader,
            ),
            requestId = requestId ?: throw Util.missingProperty(
                "requestId",
                "requestId",
                reader,
            ),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
            extra = extra ?: throw Util.missingProperty("extra", "extra", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedbackRequestNetwork?) {
        // Writing a null root requires nullSafe(); otherwise this throws NullPointerException.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Key order here follows the constructor, not the options list, though the two happen to
        // match.
        writer.beginObject()
        writer.name("serviceName")
        stringAdapter.toJson(writer, value.serviceName)
        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value.tags)
        writer.name("extra")
        mapOfStringStringAdapter.toJson(writer, value.extra)
        writer.endObject()
    }

    /**
     * Capacity 44 matches the text exactly: 21 characters of prefix, 22 of type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FeedbackRequestNetwork").append(')')
    }
}
