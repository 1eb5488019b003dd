package ir.dorravo.internal.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Sealed, so every stamp is a ListStamp or MapStamp variant.
 */
sealed class ParcelStamp {

    /**
     * Used as the registry key; stamps sharing a name replace one another.
     */
    abstract val name: String

    /**
     * serializes this [ParcelStamp] to json
     * using the given [writer].
     */
    abstract fun toJson(moshi: Moshi, writer: JsonWriter)
}
