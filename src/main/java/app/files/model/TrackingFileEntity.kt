/*
 * Adapts a file record to the TrackedItem contract by mapping its own fields onto it: token serves
 * as key, insertAt as lastTracked, lastFailure as lastSeen and processEstimation as
 * thresholdSeconds. The backing properties are @JvmField, so Java sees public fields while the
 * overrides are plain getters.
 */
package app.files.model

import app.tracker.TrackedItem
import app.utils.data.SystemAndBootTime

data class TrackingFileEntity(
    @JvmField val token               : String ,
    @JvmField val title               : String ,
    @JvmField val inputFilePath       : String ,
    @JvmField val speaker             : String ,
    @JvmField val processEstimation   : Int? ,
    @JvmField val insertAt            : SystemAndBootTime ,
    @JvmField val lastFailure         : SystemAndBootTime? ,
) : TrackedItem {

    /**
     * Passed through unchanged with no unit conversion; null when processEstimation is null.
     */
    override val thresholdSeconds: Int? get() {
        return processEstimation
    }

    override val lastTracked: SystemAndBootTime get() {
        return insertAt
    }

    /**
     * Mirrors lastFailure, so lastSeen is null exactly when no failure time is stored.
     */
    override val lastSeen: SystemAndBootTime? get() {
        return lastFailure
    }

    override val key: String get() {
        return token
    }

    ///////////////////////////////////////////////// toString

    override fun toString(): String {
        return "MelririxTrackingFileEntity(" +
                "token=$token, " +
                "title=$title, " +
                "inputFilePath=$inputFilePath, " +
                "speaker=$speaker, " +
                "processEstimation=$processEstimation, " +
                "insertAt=$insertAt, " +
                "lastFailure=$lastFailure)"
    }

}
