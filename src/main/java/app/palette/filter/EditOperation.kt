/*
 * Lists four parcelable edit operations, and each pairs a fixed name string with a RangeBounds
 * bound. Parcelize generates the Parcelable code, so an operation can travel in an Android Bundle
 * or Intent as a singleton object.
 */
package app.palette.filter

import android.os.Parcelable
import app.gallery.RangeBounds
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class EditOperation: Parcelable {
    abstract val name: String
    abstract val config: RangeBounds

    @Parcelize
    data object Enhancement: EditOperation() {
        override val name: String = "Enhancement"
        /**
         * Only Enhancement sets both a minimum and a maximum bound. The other three operations
         * give just a default minimum.
         */
        override val config: RangeBounds = RangeBounds.Range(
            min = RangeBounds.Min(),
            max = RangeBounds.Max(4096, false)
        )
    }

    @Parcelize
    data object Stylization: EditOperation() {
        override val name: String = "Stylization"
        override val config: RangeBounds = RangeBounds.Min()
    }

    @Parcelize
    data object RemoveObjects: EditOperation() {
        override val name: String = "RemoveObjects"
        override val config: RangeBounds = RangeBounds.Min()
    }

    @Parcelize
    data object ChangeBackground: EditOperation() {
        override val name: String = "ChangeBackground"
        override val config: RangeBounds = RangeBounds.Min()
    }
}
