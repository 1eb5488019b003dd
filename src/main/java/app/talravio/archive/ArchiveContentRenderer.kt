/*
 * Turns one ArchiveAction into the matching sheet or toolbar UI. Item callbacks are wrapped in
 * small adapter objects, and the ScreenNavigator drives opening, expanding and dismissing the
 * sheet. Most adapters are remembered against their callback and item, so they are rebuilt only
 * when one of those changes.
 */
package app.talravio.archive

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.talravio.detail.PlayerToolbar
import app.talravio.model.ProcessedItem
import app.talravio.model.TitledItem
import app.editor.DeleteFileBottomSheet
import app.editor.RenameFileBottomSheet
import app.editor.SubmitCancelContent
import app.ui.actions.ActionInvoker
import app.melririx.newaudio.SecondActivityLaunchAction
import app.melririx.newaudio.SheetExpandAction
import app.melririx.newaudio.SheetShowAction
import app.home.HomeLambdaAdapter
import app.rating.RatingScreen
import app.ui.actions.FileNameRow
import app.ui.actions.ItemActionAdapter
import app.compose5.DialogCallback
import app.ui.download.DispatchingCallback
import app.ui.download.SwitchingCallbackC
import app.ui.download.ThunkInvoker
import app.ui.download.TitledActionComposable
import app.jobs.ForwardAction
import app.ui.handlers.ActionCallback
import androidx.compose.ui.res.stringResource
import bottomsheet.ScreenNavigator
import bottomsheet.SheetValue
import java.io.File

/**
 * The action to render is fixed at construction. A new action needs a new renderer, while the
 * callbacks and sheetState are shared by all branches.
 */
class ArchiveContentRenderer(
    private val state: ArchiveAction,
    private val itemWidth: Float,
    private val onExpandChanged: (Boolean, Int) -> Unit,
    private val sheetState: ScreenNavigator,
    private val isItemSeen: (Int) -> Boolean,
    private val onRename: (String, String) -> Unit,
    private val onProcess: (ProcessedItem) -> Unit,
    private val onShare: (String) -> Unit,
    private val onDownload: (ProcessedItem) -> Unit,
    private val onDelete: (TitledItem) -> Unit,
    private val onRate: (String, Int) -> Unit,
    private val onRatingChanged: (Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val onDeleteConfirmed: (TitledItem) -> Unit,
    private val onDetailsRequested: (TitledItem) -> Unit,
    private val appContext: Context
) {
    @Composable
    operator fun invoke(mc: ArchiveAction) {
        // The branch follows the constructor's state. Since ArchiveAction is sealed, the when
        // needs no else, and adding a new subtype means adding a branch here.
        when (val r = state) {
            is ArchiveAction.Details -> {
                // The toolbar reads the sheet's state on every composition. Progress follows
                // isVisible, and isExpanded is true only while currentValue is
                // SheetValue.Expanded.
                PlayerToolbar(
                    width = itemWidth, onExpand = SheetStateAction(
                        sheetState, 0
                    ), onCollapse = SheetExpandAction(sheetState, 1), onExpandChanged = remember(
                        onExpandChanged, r.processed
                    ) { ActionCallback(onExpandChanged, 2, r.processed) }, item = r.processed,
                    progress = sheetState.bottomSheet.isVisible,
                    isExpanded = sheetState.bottomSheet.currentValue == SheetValue.Expanded,
                    onClose = null
                )
            }

            is ArchiveAction.Process -> {
                val title = r.processed.title
                // Each callback is remembered against both the callback and r.processed, so a
                // different item gets fresh adapters. fileExists checks the disk path on each
                // composition of this branch, so a file removed elsewhere shows as missing on the
                // next recomposition. isDownloaded asks isItemSeen with the item id.
                ProcessActionContent(
                    itemTitle = title,
                    onDetailsRequested = remember(
                        onRename, r.processed
                    ) { TitledActionComposable(onRename, r.processed) },
                    onPlay = remember(onProcess, r.processed) { ActionInvoker(onProcess, 3, r.processed) },
                    onShare = remember(onShare, r.processed) { DispatchingCallback(onShare, 3, r.processed) },
                    onDownload = remember(onDownload, r.processed) { DialogCallback(onDownload, 1, r.processed) },
                    onCancel = remember(onDelete, r.processed) { ItemActionAdapter(onDelete, 3, r.processed) },
                    fileExists = File(
                        r.processed.path
                    ).exists(),
                    isDownloaded = isItemSeen(r.processed.id)
                )
            }

            is ArchiveAction.Rename -> {
                // The rename field starts with the current title. Submitting goes through onRate
                // wrapped in a HomeLambdaAdapter, which is remembered per item.
                RenameFileBottomSheet(
                    defaultFileName = r.processed.title,
                    importOnRename = true,
                    onSubmit = remember(onRate, r.processed) {
                        HomeLambdaAdapter(
                            onRate, 1,
                            r.processed
                        )
                    },
                    onCancel = null
                )
            }

            is ArchiveAction.DeleteConfirmation -> {
                // These two adapters are not remembered, so each recomposition builds new
                // instances.
                DeleteFileBottomSheet(
                    fileName = r.item.title, onDeleteFile = ThunkInvoker(
                        onDeleteConfirmed, 4, r.item
                    ), onCancel = ForwardAction(sheetState, 1)
                )
            }

            is ArchiveAction.Delete -> {
                // The click adapter gets the whole Delete action r, not just r.item.
                FileNameRow(
                    fileName = r.item.title,
                    onItemClicked = SwitchingCallbackC(onDetailsRequested, 5, r),
                    description = null
                )
            }

            ArchiveAction.FileAccessPermissionDenied -> {
                // Confirming shows the sheet through sheetState, while cancelling uses appContext
                // together with sheetState.
                SubmitCancelContent(
                    title = null,
                    onConfirm = SheetShowAction(sheetState, 1),
                    onCancel = SecondActivityLaunchAction(appContext, sheetState, 1)
                )
            }
            ArchiveAction.Rating -> {
                // The rating screen's store string is read from resources when composed. The
                // rating and dismiss callbacks are passed through unchanged.
                RatingScreen(
                    playServiceStringId = stringResource(R.string.meltevex_talravio),
                    onRatingChanged = onRatingChanged,
                    onDismiss = onDismiss
                )
            }
        }
    }
}
