/*
 * Composes the editing section for the screen's current mode: the prompt editor, the tabbed colour
 * lists or the custom-image content. Each section gets its own slice of the screen state and only
 * the callbacks it uses. The receiver is AnimatedVisibilityScope, so callers place this inside an
 * animated-visibility block, although the body does not use that scope.
 */
package app.palette.changebackground

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actions.ActionDispatcher3
import app.ui.actions.ActionTask
import app.ui.actions.GuardedLambda
import app.ui.actions.ModelLambda
import app.ui.download.SwitchingCallbackD
import app.ui.screen.MultiActionLambda
import app.melririx.newaudio.MultiStepHandler
import app.compose5.DialogCallback

@Composable
private fun AnimatedVisibilityScope.AnimatedActionContent(
    state: PaletteChangeBackgroundActionScreenState,
    promptInputHandler: SwitchingCallbackD,
    promptBuilderHandler: ActionTask,
    promptInputLimitHandler: ActionDispatcher3,
    onDelete: () -> Unit,
    onRetry: MultiStepHandler,
    onSave: ModelLambda,
    onShare: MultiActionLambda,
    onCancel: GuardedLambda,
    onModeChange: ConfigEntry,
    onSelectionChange: ColorSelectedHandler,
    onProcessTask: DialogCallback,
    onSelectColor: DeferredActionRunner,
) {
    // Only one section is in composition at a time. Changing currentMode removes the previous
    // section and composes the new one.
    when (state.currentMode) {
        // Prompt mode receives only the three prompt handlers, bound to the section's
        // onProcessTask, onCancel and onDelete slots. It receives no other callback.
        ChangeBackgroundMode.PROMPT -> ColorEditorSection(
            state = state.promptModeData,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            isFirstPrompt = state.isFirstPrompt,
            canInteract = state.canInteract,
            onProcessTask = promptInputHandler,
            onCancel = promptBuilderHandler,
            onDelete = promptInputLimitHandler,
        )

        // Colour mode receives the mode, selection, task and colour callbacks. Here onProcessTask
        // is bound to the section's onRetry slot.
        ChangeBackgroundMode.COLOR -> TabbedColorLists(
            state = state.colorModeData,
            showColorModeHint = state.showColorModeHint,
            isColorPickerEnabled = state.isColorPickerEnabled,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
            onModeChange = onModeChange,
            onSelectionChange = onSelectionChange,
            onRetry = onProcessTask,
            onSelectColor = onSelectColor,
        )

        // Custom-image mode takes the delete, retry, save, share and cancel callbacks. Unlike the
        // other two modes, no horizontal padding is added here.
        ChangeBackgroundMode.CUSTOM_IMAGE -> PaletteContent(
            state = state.customImageModeData,
            modifier = Modifier.fillMaxWidth().padding(
                top = 20.dp,
                bottom = 16.dp
            ),
            onDelete = onDelete,
            onRetry = onRetry,
            onSave = onSave,
            onShare = onShare,
            onCancel = onCancel,
        )
    }
}
