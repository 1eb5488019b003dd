/*
 * Declares the fixed set of screens the navigation back stack can hold. Each screen is a
 * Parcelable value carrying the arguments its screen needs, so each entry can be written to a
 * Parcel.
 */
package app.navigation2

import android.net.Uri
import android.os.Parcelable
import app.editing.pipeline.ActiveState as FilterState
import app.gallery.GalleryMode as GalleryResultMode
import kotlinx.parcelize.RawValue
import app.palette.filter.ImageOperation
import kotlinx.parcelize.Parcelize

sealed interface Destination: Parcelable{

    /**
     * Because Home is a data object, it equals any instance of itself, so a Home read back from a
     * Parcel still matches the Destination.Home branch.
     */
    @Parcelize
    data object Home: Destination

    @Parcelize
    data class Gallery(
        val type: ImageOperation,
        val resultMode: GalleryResultMode
    ): Destination

    @Parcelize
    data class NewFilter(
        val type: ImageOperation,
        val uri: Uri
    ): Destination

    @Parcelize
    data class ActiveFilter(
        val activeFilter: @RawValue FilterState
    ): Destination

    @Parcelize
    data class Crop(
        val type: ImageOperation,
        val uri: Uri
    ): Destination

    @Parcelize
    data class ChooseResult(
        val title: String,
        val imagePaths: List<String>,
        val imageUrl: String
    ): Destination
}
