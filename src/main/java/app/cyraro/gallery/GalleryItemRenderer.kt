/*
 * Renders one row of a lazy list as either a media bucket choice or a palette style choice,
 * depending on kind. Both branches take the item at index from items and cast selectedId and
 * onSelect to the types they need.
 */
package app.cyraro.gallery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.mediastore.MediaStoreBucket
import app.ui.chip.PaletteStyle
import app.ui.screen2.PaletteStylizationItemView
import app.ui.screen2.PaletteItemComposables

class GalleryItemRenderer(
    private val items: List<*>,
    private val selectedId: Any?,
    private val onSelect: Any?,
    private val kind: Int
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // A bucket is shown as selected when its id equals the current value of the id
                // state; tapping it runs FilterSelectAction on the gallery view model.
                val bucket = items[index] as MediaStoreBucket
                PickerScreens.SelectableText(
                    text = bucket.bucketName,
                    selected = bucket.bucketId == (selectedId as State<Long>).value,
                    onClick = FilterSelectAction(onSelect as CyraroGalleryViewModel, bucket),
                    heightIn = null
                )
            }
            else -> {
                val item2 = items[index] as PaletteStylizationItemView
                // The click wrapper is remembered with this callback as its key, so the same
                // lambda is reused across recompositions until the callback changes.
                val onItemClick = onSelect as (Any?) -> Any?
                PaletteItemComposables.PaletteItem(
                    paletteStylizationItem = item2,
                    selected = (selectedId as PaletteStyle) == item2.type,
                    onItemClick = remember(onItemClick) { { style: Any? -> onItemClick(style) } },
                    modifier = null
                )
            }
        }
    }
}
