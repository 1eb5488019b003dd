/*
 * Converts ObjectRemovalRequestNetwork to and from JSON with Moshi. fromJson reads the object's
 * keys one at a time and matches each against a fixed name table. It hands each value to one of
 * three child adapters, which are built once from the Moshi instance. Once the object closes, it
 * checks that both required strings were seen. toJson writes all six keys in a fixed order, and a
 * null top-level value is rejected unless the caller wraps the adapter with nullSafe().
 */
package ai.ralrevia.app.features.palette.objectRemoval.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util

class ObjectRemovalRequestNetworkJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : JsonAdapter<ObjectRemovalRequestNetwork>() {
    /**
     * The position of each name is the case number that selectName returns in fromJson, so
     * reordering these strings means renumbering the when branches.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "trackId",
            "estimationTime",
            "requestTime",
            "state",
            "step",
            "remainingRequests"
        )

    /**
     * Shared by trackId and requestTime. It can return null for a JSON null, and both callers turn
     * that into an error.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "trackId")

    /**
     * Built for the boxed Integer type so that a JSON null becomes a Kotlin null. Shared by
     * estimationTime, step and remainingRequests.
     */
    private val nullableIntAdapter: JsonAdapter<kotlin.Int?> =
        moshi.adapter(kotlin.Int::class.javaObjectType, emptySet(), "estimationTime")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "state")

    override fun fromJson(jsonReader: com.squareup.moshi.JsonReader): ObjectRemovalRequestNetwork {
        // Every local starts as null, so after the loop a required key that never appeared can be
        // told apart from one that was read.
        var trackId: kotlin.String? = null
        var estimationTime: kotlin.Int? = null
        var requestTime: kotlin.String? = null
        var state: kotlin.String? = null
        var step: kotlin.Int? = null
        var remainingRequests: kotlin.Int? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(this.options)) {
                // An explicit JSON null for trackId fails here with unexpectedNull. A key that is
                // absent altogether fails later with missingProperty.
                0 -> trackId =
                    this.stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                        "trackId",
                        "trackId",
                        jsonReader
                    )

                1 -> estimationTime = this.nullableIntAdapter.fromJson(jsonReader)

                2 -> requestTime =
                    this.stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                        "requestTime",
                        "requestTime",
                        jsonReader
                    )

                3 -> state = this.nullableStringAdapter.fromJson(jsonReader)

                4 -> step = this.nullableIntAdapter.fromJson(jsonReader)

                5 -> remainingRequests = this.nullableIntAdapter.fromJson(jsonReader)

                -1 -> {
                    // Unrecognised keys (selectName returns -1) are skipped along with their
                    // values, so extra fields do not stop parsing.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        // If a key appears twice, the last value wins because each branch overwrites its local.
        // Example: an object holding only requestTime reaches here with trackId null, so
        // missingProperty is thrown for trackId.
        return ObjectRemovalRequestNetwork(
            trackId = trackId ?: throw Util.missingProperty(
                "trackId",
                "trackId",
                jsonReader
            ),
            estimationTime = estimationTime,
            requestTime = requestTime ?: throw Util.missingProperty(
                "requestTime",
                "requestTime",
                jsonReader
            ),
            state = state,
            step = step,
            remainingRequests = remainingRequests
        )
    }

    override fun toJson(
        jsonWriter: com.squareup.moshi.JsonWriter,
        value_: ObjectRemovalRequestNetwork?
    ): kotlin.Unit {
        // A null object is refused here rather than being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            jsonWriter.beginObject()
            jsonWriter.name("trackId")
            this.stringAdapter.toJson(jsonWriter, value_.trackId)
            jsonWriter.name("estimationTime")
            // The key is always named, but whether a null optional value becomes JSON null or is
            // dropped depends on the writer's serializeNulls setting.
            this.nullableIntAdapter.toJson(jsonWriter, value_.estimationTime)
            jsonWriter.name("requestTime")
            this.stringAdapter.toJson(jsonWriter, value_.requestTime)
            jsonWriter.name("state")
            this.nullableStringAdapter.toJson(jsonWriter, value_.state)
            jsonWriter.name("step")
            this.nullableIntAdapter.toJson(jsonWriter, value_.step)
            jsonWriter.name("remainingRequests")
            this.nullableIntAdapter.toJson(jsonWriter, value_.remainingRequests)
            jsonWriter.endObject()
        }
    }

    override fun toString(): String {
        // Builds the fixed label used when the adapter is printed. The capacity is only a sizing
        // hint.
        val sb: kotlin.text.StringBuilder = kotlin.text.StringBuilder(49)
        sb.append("GeneratedJsonAdapter").append("(").append("ObjectRemovalRequestNetwork")
            .append(")").toString()
        return sb.toString()
    }
}
