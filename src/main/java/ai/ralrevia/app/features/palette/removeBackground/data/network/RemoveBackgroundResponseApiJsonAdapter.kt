/*
 * Parses and writes RemoveBackgroundResponseApi JSON with Moshi. fromJson walks the object once
 * and routes each recognised key, by its position in the options table, to an int or a string
 * child adapter. An explicit null is rejected at once. Once the object closes, missingProperty is
 * thrown for any of the four keys that never appeared. Every field is required, so a single string
 * adapter serves three of them. toJson emits the four keys in table order.
 */
package ai.ralrevia.app.features.palette.removeBackground.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

class RemoveBackgroundResponseApiJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : JsonAdapter<RemoveBackgroundResponseApi>() {
    /**
     * Branch numbers in fromJson follow this order, from estimationTime at 0 to trackId at 3.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "estimationTime",
            "requestTime",
            "state",
            "trackId",
        )

    private val intAdapter: JsonAdapter<kotlin.Int> =
        moshi.adapter(kotlin.Int::class.java, emptySet(), "estimationTime")

    /**
     * This one instance parses and writes requestTime, state and trackId.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "requestTime")

    override fun fromJson(jsonReader: com.squareup.moshi.JsonReader): RemoveBackgroundResponseApi {
        // A null local marks a key not yet read. A duplicate key simply overwrites the earlier
        // value.
        var estimationTime: kotlin.Int? = null
        var requestTime: kotlin.String? = null
        var state: kotlin.String? = null
        var trackId: kotlin.String? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(this.options)) {
                // An estimationTime that is present but null throws unexpectedNull right away,
                // with the property name and the reader's position.
                0 -> estimationTime =
                    this.intAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                        "estimationTime",
                        "estimationTime",
                        jsonReader,
                    )

                1 -> requestTime =
                    this.stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                        "requestTime",
                        "requestTime",
                        jsonReader,
                    )

                2 -> state =
                    this.stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                        "state",
                        "state",
                        jsonReader,
                    )

                3 -> trackId =
                    this.stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                        "trackId",
                        "trackId",
                        jsonReader,
                    )

                -1 -> {
                    // Unrecognised keys and their values are skipped, so extra fields are ignored.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        // Example: {"estimationTime":5,"requestTime":"t","state":"s"} arrives here with trackId
        // still null, so the trackId check throws missingProperty. The checks run in argument
        // order, so the first absent field in that order is the one reported.
        return RemoveBackgroundResponseApi(
            estimationTime = estimationTime ?: throw Util.missingProperty(
                "estimationTime",
                "estimationTime",
                jsonReader,
            ),
            requestTime = requestTime ?: throw Util.missingProperty(
                "requestTime",
                "requestTime",
                jsonReader,
            ),
            state = state ?: throw Util.missingProperty("state", "state", jsonReader),
            trackId = trackId ?: throw Util.missingProperty("trackId", "trackId", jsonReader),
        )
    }

    override fun toJson(
        jsonWriter: com.squareup.moshi.JsonWriter,
        value_: RemoveBackgroundResponseApi?,
    ): kotlin.Unit {
        // A null object is refused instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            jsonWriter.beginObject()
            jsonWriter.name("estimationTime")
            this.intAdapter.toJson(jsonWriter, value_.estimationTime)
            jsonWriter.name("requestTime")
            this.stringAdapter.toJson(jsonWriter, value_.requestTime)
            jsonWriter.name("state")
            this.stringAdapter.toJson(jsonWriter, value_.state)
            jsonWriter.name("trackId")
            this.stringAdapter.toJson(jsonWriter, value_.trackId)
            jsonWriter.endObject()
        }
    }

    override fun toString(): String {
        // Fixed label returned when the adapter is printed.
        val sb: kotlin.text.StringBuilder = kotlin.text.StringBuilder(49)
        sb.append("GeneratedJsonAdapter").append("(").append("RemoveBackgroundResponseApi")
            .append(")").toString()
        return sb.toString()
    }
}
