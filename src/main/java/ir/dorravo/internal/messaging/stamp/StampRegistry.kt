/*
 * Keeps stamps keyed by name and wraps an unstamped parcel with a snapshot of all currently
 * registered stamps.
 */
package ir.dorravo.internal.messaging.stamp

import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.messaging.parcel.StampedParcel

internal class StampRegistry {

    private val registeredStamps: MutableMap<String, ParcelStamp> = mutableMapOf()

    fun registerStamp(stamp: ParcelStamp): ParcelStamp? {
        // A stamp whose name is already registered replaces the old one, which is returned; a new
        // name returns null.
        return registeredStamps.put(stamp.name, stamp)
    }

    fun registerStamps(stamps: List<ParcelStamp>) {
        registeredStamps.putAll(stamps.associateBy { it.name })
    }

    internal fun stampParcel(parcel: Parcel): StampedParcel {
        // An already stamped parcel is returned unchanged.
        if (parcel is StampedParcel) return parcel
        Mlog.debug(
            "Messaging",
            "Creating parcel stamps",
            "Available Stamps" to registeredStamps.keys
        )
        return StampedParcel(
            parcel = parcel,
            parcelStamps = registeredStamps.values.toList()
        )
    }
}
