/*
 * Lays out the main screen as a column: a status banner, then a scrollable editor area, then an
 * animated value panel at the bottom. The editor area holds the square canvas, the animated header
 * slot and a rendering hint. An exit dialog is added after the column when requested. Flags and
 * handlers are fixed constructor values read on each invocation. The shared size state is written
 * by the editor whenever the canvas size changes and reset by the panel.
 */
package app.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import archive.detail.ActionInvoker
import app.commands.Notifier
import app.render.RenderFailed
import app.render.RenderLoading
import app.render.RenderState
import app.ui.components.StatusBanner
import app.ui.components.StatusMessage
import app.ui.dialog.ConfirmHandler
import app.ui.dialog.DismissHandler
import app.ui.editor.EditorHandlers
import app.ui.modifier.heightFraction
import app.ui.state.DialogState
import app.ui.state.ThemeState
import app.ui.theme.AppColors
import geometry.Size

class MainScreenContent(
    val contentPadding: Boolean,
    val transition: DialogState,
    val dragoverState: ConfirmHandler,
    val lastState: DismissHandler,
    val chromeUiState: Boolean,
    val showBottomSheet: Boolean,
    val activeDrawerItem: ScrollState,
    val isDesktop: Boolean,
    val paletteState: RenderState,
    val currentSectionIndex: Boolean,
    val currentBrush: String,
    val launcher: ActionInvoker,
    val notify: Notifier,
    val themeUiState: ThemeState,
    val colorFeedbackMessage: Boolean,
    val colorDragState: Boolean,
    val iconOverlay: Boolean,
    val handlers: EditorHandlers,
    val coroutineScope: MutableState<Size>,
    val clipboardStateController: Boolean,
    val oscillatorGenState: Boolean,
    val renderInProgress: Boolean,
    val shortcutsEnabled: Boolean,
    val shadowSize: Int,
    val currentActions: Float,
    val repository: CanvasState
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Without chrome, the scroll area takes heightFraction(0.8f); with chrome, it wraps
            // its content. The modifier is remembered per flag value, so it is rebuilt only when
            // the flag flips.
            val heightModifier = remember(chromeUiState) {
                if (!chromeUiState) Modifier.heightFraction(0.8f) else Modifier.wrapContentHeight()
            }
            // The banner text comes from a numeric string resource id, resolved through the
            // current resources on each composition.
            StatusBanner(showBottomSheet, StatusMessage.Text(stringResource(2131690022)), null)
            Column(modifier = Modifier.fillMaxWidth().then(heightModifier).verticalScroll(activeDrawerItem)) {
                // Loading is matched by equality against a single value, while failure is matched
                // by type, so every RenderFailed instance counts as failed.
                val isLoading = paletteState == RenderLoading
                val isFailed = paletteState is RenderFailed
                // The editor is treated as busy whenever chrome is shown or the section flag is
                // set.
                val isBusy = chromeUiState || currentSectionIndex
                // aspectRatio(1f) makes the canvas height equal to its full width, so a 400 px
                // wide canvas is 400 px tall.
                val canvasModifier = Modifier.fillMaxWidth()
                    .background(AppColors.CanvasBackground, RectangleShape)
                    .aspectRatio(1f)
                // Each reported canvas size is written into the shared size state that
                // AnimatedPanel resets later.
                val onSizeChanged = remember(coroutineScope) { { size: Size -> coroutineScope.value = size } }
                EditorPanel(
                    currentBrush, launcher, notify, themeUiState, colorFeedbackMessage, colorDragState,
                    isLoading, isFailed, isBusy, iconOverlay, canvasModifier, handlers, onSizeChanged
                )
                Spacer(Modifier.height(32.dp))
                // Top-level AnimatedVisibility, not the ColumnScope overload.
                androidx.compose.animation.AnimatedVisibility(visible = clipboardStateController) {
                    // The header slot receives this AnimatedVisibilityScope and slides in when
                    // clipboardStateController turns true.
                    AnimatedContentSlot(launcher, renderInProgress, shortcutsEnabled)(this)
                }
                androidx.compose.animation.AnimatedVisibility(visible = oscillatorGenState) {
                    RenderingHint()
                }
            }
            // Shown only when isDesktop is true, spanning the full width and sized by
            // heightFraction(0.2f) followed by wrapContentHeight.
            androidx.compose.animation.AnimatedVisibility(
                visible = isDesktop,
                modifier = Modifier.fillMaxWidth().heightFraction(0.2f).wrapContentHeight()
            ) {
                AnimatedPanel(shadowSize, currentActions, repository, coroutineScope)(this)
            }
        }
        // The dialog sits outside the column. Both callbacks are remembered per handler, so they
        // stay the same instances across recompositions.
        if (contentPadding) {
            val onConfirm = remember(dragoverState) { { dragoverState.confirm() } }
            val onDismiss = remember(lastState) { { lastState.dismiss() } }
            ExitDialog(transition, onConfirm, onDismiss)
        }
    }
}
