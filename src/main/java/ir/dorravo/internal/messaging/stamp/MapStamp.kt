package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.serialization.writeJson

/**
 * A [ParcelStamp] that provides its data as a [Map].
 */
sealed class MapStamp : ParcelStamp() {

    /**
     * a [Map] specifying the actual stamp data,
     * it will be used in serialization of the [MapStamp]
     * to JSON.
     */
    abstract fun collectStampData(): Map<String, Any?>

    abstract class OneTime : MapStamp() {

        // Computed once on first access, whether via stampData or toJson, then cached for the life
        // of the instance.
        private val parcelData: Map<String, Any?> by lazy {
            collectStampData()
        }

        // Exposes the same cached map that toJson writes, so reading it forces collection.
        val stampData: Map<String, Any?>
            get() = parcelData

        final override fun toJson(moshi: Moshi, writer: JsonWriter) {
            writeJson(moshi, writer, parcelData)
        }
    }

    /**
     * Calls collectStampData on each toJson, so each write reflects current values.
     */
    abstract class Dynamic : MapStamp() {
        final override fun toJson(moshi: Moshi, writer: JsonWriter) {
            writeJson(moshi, writer, collectStampData())
        }
    }
}
