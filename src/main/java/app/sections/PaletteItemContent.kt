/*
 * Composable for one palette grid cell. It keeps a saveable per-item flag initialised by
 * ThunkInvoker and insets the cell according to its index. It builds remembered callbacks from the
 * output-image state and click handler, then hands everything to AnimatedItemCard.
 */
package app.sections

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.state.StateCallback
import app.ui.download.ThunkInvoker

@Composable
fun PaletteItemContent(
    itemList: List<PaletteHomeItem>,
    phoneDetails: ItemListRenderer,
    hasOutputImage: MutableState<Boolean>,
    imeLauncher: ItemClickHandler,
    index: Int
) {
    val item = itemList[index]
    val animationKey = remember(item, phoneDetails) {
        ThunkInvoker(item, 3, phoneDetails)
    }
    // Saved across configuration changes and keyed by item and phoneDetails, so a new item gets a
    // fresh flag from the init thunk.
    val itemState: MutableState<Boolean> = rememberSaveable(item, phoneDetails, init = animationKey)
    // Even items are inset at the start, odd items at the end
    val isEven = remember(index) { index % 2 == 0 }
    val startPadding = if (isEven) 16.dp else 0.dp
    val endPadding = if (isEven) 0.dp else 16.dp
    val isItemDismissed = itemState.value
    val isItemLoading = hasOutputImage.value
    val itemModifier = Modifier.padding(start = startPadding, end = endPadding)
    // Remembered so AnimatedItemCard sees stable callback instances until their inputs change.
    val onItemAction = remember(hasOutputImage) {
        StateCallback(4, hasOutputImage)
    }
    val onItemSelect = remember(hasOutputImage, imeLauncher) {
        ItemClickCallback(imeLauncher, 0, hasOutputImage)
    }

    AnimatedItemCard(
        item,
        itemModifier,
        isItemDismissed,
        isItemLoading,
        onItemAction,
        onItemSelect
    )
}
