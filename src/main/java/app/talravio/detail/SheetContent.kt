/*
 * Lays out the detail sheet inside a box padded by the given padding values. A full-size column
 * stacks the title bar, the playback row with its detail and share action runners, a divider and
 * selectable body text. While progress lies strictly between 0 and 1, a transparent full-size
 * surface is placed over the column. The caller's modifier reaches only the body text; the box and
 * column start from fresh Modifier chains.
 */
package app.talravio.detail

import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Divider
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.talravio.model.SheetData
import app.navigation.Navigator
import app.ui.actions.DetailActionRunner
import app.ui.actions.ShareItemRunner
import app.ui3.FileShareHelper
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope

/**
 * Sheet content.
 */
@Composable
internal fun SheetContent(
    progress: Float,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    sheetData: SheetData,
    viewModel: TalravioDetailsViewModel,
    navigation: Navigator,
    sharedViewModel: TalravioDetailsViewModel,
    context: Context,
    backDispatcher: OnBackPressedDispatcher,
    expandedMap: SnapshotStateMap<String, Boolean>,
    snackBarState: SnackbarHostState,
    scope: CoroutineScope,
    sheetState: FileShareHelper,
    modifier: Modifier,
    paddingValue: PaddingValues
) {
    // Box draws children in declaration order, so the overlay surface declared after the column is
    // drawn above it.
    Box(modifier = Modifier.fillMaxSize().padding(paddingValue)) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same progress value feeds the title bar, the playback row and the overlay check
            // further down.
            TitleWithGoBackAndClose(
                progress,
                null,
                { onDismiss() },
                { onConfirm() },
                sheetData.title
            )
            // Play and seek go to the view model by method reference. Both action runners are
            // constructed again on every recomposition of this scope, from the navigator, the
            // shared view model, the sheet data and the host objects.
            PlaybackInfo(
                progress,
                viewModel.playback,
                viewModel::onPlayClick,
                viewModel::onSeek,
                DetailActionRunner(
                    navigation,
                    sharedViewModel,
                    sheetData,
                    context,
                    backDispatcher,
                    expandedMap,
                    snackBarState,
                    scope
                ),
                ShareItemRunner(navigation, sheetState, sheetData),
                null
            )
            // A 1.dp divider in the theme's divider color separates the playback row from the
            // text.
            Divider(Modifier.height(1.dp), color = AppColors.dividerColor)
            // SelectionContainer lets the user select and copy the body text.
            SelectionContainer {
                TitleTextContent(sheetData, modifier)
            }
        }

        // While a transfer is in progress, cover the content with a transparent surface
        if (progress < 1f && progress > 0f) {
            // For example, progress 0.4f shows this surface, while 0f and 1f leave the content
            // uncovered. The Unit key keeps one pointer handler across recompositions, and that
            // handler returns immediately.
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) { PlaceholderSuspendEffectImpl().invoke(this) },
                color = Color.Transparent
            ) {}
        }
    }
}
