/*
 * Defines the key, timestamps and optional threshold that a Tracker reads for each item.
 */
package app.tracker

import app.utils.data.SystemAndBootTime

interface TrackedItem {
    val key: String
    val lastTracked: SystemAndBootTime
    val lastSeen: SystemAndBootTime?
    val thresholdSeconds: Int?
}
