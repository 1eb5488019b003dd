/*
 * Derives the background-change screen's display flags from one immutable snapshot of its inputs.
 * Every derived property is computed once, when the instance is built, so a copy() with new inputs
 * recomputes them all. The flags stack up: actionLoading and actionError feed hasAction, and
 * hasAction blocks the idle states, interaction, undo/redo display and applying an action.
 */
package app.palette.changebackground

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.unit.IntSize

data class PaletteChangeBackgroundActionScreenState(
    val showingImagePath: String,
    val preProcessing: Boolean,
    val currentMode: PaletteEnhancementEffects,
    val promptModeData: PromptState,
    val customImageModeData: PaletteChangeBackgroundState,
    val colorModeData: ColorPickerState,
    val showNetworkBanner: Boolean,
    val actionLoading: PaletteChangeBackgroundActionLoadingData?,
    val actionError: ErrorMessage?,
    val isFirstPrompt: Boolean,
    val hasResult: Boolean,
    val showColorModeHint: Boolean,
    val canShowUndoRedo: Boolean,
    val canUndo: Boolean,
    val canRedo: Boolean,
    val imageSize: IntSize,
    val imageIsLoaded: Boolean,
    val showEditBrushTooltip: Boolean,
    val isColorPickerEnabled: Boolean
) {
    /**
     * The selectable modes come in a fixed order that does not depend on currentMode.
     */
    val modes: List<PaletteEnhancementEffects> = listOf(
        PaletteEnhancementEffects.Color,
        PaletteEnhancementEffects.CustomImage,
        PaletteEnhancementEffects.Prompt
    )
    /**
     * Width divided by height as a Float. For example, 1080x1920 gives 0.5625; a zero height gives
     * Infinity, or NaN if the width is also zero.
     */
    val aspectRatio: Float = imageSize.width.toFloat() / imageSize.height

    val hasActionLoading: Boolean = actionLoading != null

    /**
     * An error counts as an action too, so isBusy and canInteract stay blocked until a state
     * without actionError is built.
     */
    val hasAction: Boolean = hasActionLoading || actionError != null

    val isIdleWithoutResult: Boolean = !hasResult && !preProcessing && !hasAction

    val isIdleWithResult: Boolean = hasResult && !preProcessing && !hasAction

    val isIdleWithoutColorPicker: Boolean = !preProcessing && !hasAction && !isColorPickerEnabled

    val showUndoRedo: Boolean = !preProcessing && !hasAction && canShowUndoRedo

    val isImageReadyWithoutResult: Boolean = !hasResult && imageIsLoaded && !hasAction

    val isBusy: Boolean = hasAction

    // The color mode can't apply while its hint or the color picker is showing.
    val canApplyAction: Boolean = if (!hasAction) {
        when (currentMode) {
            PaletteEnhancementEffects.Color -> !showColorModeHint && !isColorPickerEnabled
            PaletteEnhancementEffects.CustomImage -> true
            PaletteEnhancementEffects.Prompt -> true
        }
    } else {
        false
    }

    val canInteract: Boolean = !hasAction && !preProcessing

    val derivedState: State<Boolean> = derivedStateOf { canApplyAction }
}
