/*
 * Reads and writes ObjectRemovalTrackingNetwork as JSON through Moshi. fromJson matches each key
 * against a two-name table and parses the value with either a string adapter or an int adapter.
 * Once the object closes, both fields must be present. toJson writes status and then fileCount,
 * and refuses a null object.
 */
package ai.ralrevia.app.features.palette.objectRemoval.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

class ObjectRemovalTrackingNetworkJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : JsonAdapter<ObjectRemovalTrackingNetwork>() {
    /**
     * Positions 0 and 1 are the case numbers handled in fromJson, so their order must match the
     * branches.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "status",
            "fileCount"
        )

    private val stringAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "status")

    /**
     * Requested with the primitive int type, unlike the boxed type the request adapter uses for
     * its nullable ints.
     */
    private val intAdapter: JsonAdapter<kotlin.Int> =
        moshi.adapter(kotlin.Int::class.java, emptySet(), "fileCount")

    override fun fromJson(jsonReader: com.squareup.moshi.JsonReader): ObjectRemovalTrackingNetwork {
        var status: kotlin.String? = null
        var fileCount: kotlin.Int? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(this.options)) {
                0 -> status = this.stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    jsonReader
                )

                // fileCount accepts any int, including zero or a negative number, because no range
                // check is made.
                1 -> fileCount = this.intAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "fileCount",
                    "fileCount",
                    jsonReader
                )

                -1 -> {
                    // Unknown keys are skipped together with their values.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        // Example: {"status":"a"} sets status but leaves fileCount null, so missingProperty is
        // thrown for fileCount.
        return ObjectRemovalTrackingNetwork(
            status = status ?: throw Util.missingProperty(
                "status",
                "status",
                jsonReader
            ),
            fileCount = fileCount ?: throw Util.missingProperty(
                "fileCount",
                "fileCount",
                jsonReader
            )
        )
    }

    override fun toJson(
        jsonWriter: com.squareup.moshi.JsonWriter,
        value_: ObjectRemovalTrackingNetwork?
    ): kotlin.Unit {
        // Refuses a null object; callers must wrap the adapter with nullSafe() to write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            jsonWriter.beginObject()
            jsonWriter.name("status")
            this.stringAdapter.toJson(jsonWriter, value_.status)
            jsonWriter.name("fileCount")
            this.intAdapter.toJson(jsonWriter, value_.fileCount)
            jsonWriter.endObject()
        }
    }

    override fun toString(): String {
        // Fixed label returned when the adapter is printed.
        val sb: kotlin.text.StringBuilder = kotlin.text.StringBuilder(50)
        sb.append("GeneratedJsonAdapter").append("(").append("ObjectRemovalTrackingNetwork")
            .append(")").toString()
        return sb.toString()
    }
}
