package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.serialization.writeJson

/**
 * A [ParcelStamp] that provides its data as
 * a [List] of [Map]s.
 */
sealed class ListStamp : ParcelStamp() {

    /**
     * a [List] specifying the actual list data,
     * it will be used in serialization of the [ListStamp]
     * to JSON.
     */
    abstract fun collectStampData(): List<Map<String, Any?>>

    abstract class OneTime : ListStamp() {

        // Data is collected once, on first serialization, and reused for every later toJson call
        // on this instance.
        private val parcelData by lazy(::collectStampData)

        final override fun toJson(moshi: Moshi, writer: JsonWriter) {
            writeJson(moshi, writer, parcelData)
        }
    }

    /**
     * Collects fresh data on every serialization, so values can change between writes.
     */
    abstract class Dynamic : ListStamp() {
        final override fun toJson(moshi: Moshi, writer: JsonWriter) {
            writeJson(moshi, writer, collectStampData())
        }
    }
}
