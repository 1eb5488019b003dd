/*
 * Renders one row of a lazy list, choosing the composable by the runtime type of the item at the
 * given index: archive items, tracking items and uploading files each get their own row. Each
 * callback is wrapped in a small adapter object kept with remember, so a wrapper is rebuilt only
 * when its callback changes. The shared refresh flag, progress and upload state are passed down to
 * the rows.
 */
package app.talravio.archive

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.talravio.model.ArchiveItemView
import app.talravio.model.ArchiveTrackingView
import app.talravio.model.TitledItem
import app.talravio.model.UploadingFileView
import app.ui3.ChatUiState
import app.ui3.UiError
import app.ui.files.ArchiveItem
import app.ui.files.ArchiveTrackingItem
import app.ui.files.UploadingFileItem

internal class ArchiveItemListContent(
    private val items: List<TitledItem>,
    private val selectedIds: List<Int>,
    private val isSelectedCheck: (Int) -> Boolean,
    private val isSelectable: (Int) -> Boolean,
    private val position: Int,
    private val onSelect: (ArchiveItemView) -> Unit,
    private val onSelectedItemClick: (ArchiveItemView) -> Unit,
    private val progress: Float,
    private val onTrackingSelect: (ArchiveTrackingView) -> Unit,
    private val uploadState: ChatUiState,
    private val onUploadingSelect: (UploadingFileView) -> Unit,
    private val onUploadingAction: (UploadingFileView) -> Unit,
    private val isRefreshing: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws when index is outside the list, and an item that matches no branch
        // renders nothing.
        when (val talravioItem = items[index]) {
            is ArchiveItemView -> {
                ArchiveItem(
                    talravioItem,
                    isRefreshing.value,
                    selectedIds.contains(talravioItem.id),
                    isSelectedCheck(talravioItem.id),
                    isSelectable(talravioItem.id),
                    position,
                    onSelect = remember(onSelect) {
                        ItemSelectAdapter(onSelect)
                    }, onSelectedItemClick = remember(onSelectedItemClick) {
                        SelectedItemAdapter(onSelectedItemClick)
                    }
                )
            }

            is ArchiveTrackingView -> {
                ArchiveTrackingItem(
                    talravioItem,
                    progress,
                    RemainingTimeCalculator(talravioItem),
                    onTrackingSelect = remember(onTrackingSelect) {
                        TrackingItemAdapter(onTrackingSelect)
                    })
            }

            is UploadingFileView -> {
                UploadingFileItem(
                    talravioItem,
                    isRefreshing.value,
                    uploadState is UiError && !uploadState.isSnack,
                    onUploadingSelect = remember(onUploadingSelect) {
                        UploadingItemAdapter(onUploadingSelect)
                    }, onAction = remember(onUploadingAction) {
                        UploadingItemActionAdapter(onUploadingAction)
                    }
                )
            }
        }
    }
}
