package app.palette.background

import app.palette.DownloadState
import app.palette.background.BackgroundError

/**
 * Immutable snapshot of the background-change start screen, with flags derived once from the
 * constructor values. For example, brushHasStarted true with a non-null generateMaskError makes
 * hasMaskState true, so showBrushTooltip is false and showMaskOverlay is true.
 */
data class PaletteChangeBackgroundStartScreenState(
    val inputImagePath: String,
    val hasUnsavedFile: Boolean,
    val brushHasStarted: Boolean,
    val showControllers: Boolean,
    val showNetworkBanner: Boolean,
    val canUndo: Boolean,
    val canRedo: Boolean,
    val generateMaskLoading: MaskLoading?,
    val generateMaskError: BackgroundError?,
    val showTutorialTooltip: Boolean,
    val showTutorialPopup: Boolean,
    val tutorialGifState: DownloadState
) {
    val isGeneratingMask: Boolean = generateMaskLoading != null
    /**
     * Either a pending mask job or a mask error counts as mask state, and either one hides both
     * the brush tooltip and the unsaved hint.
     */
    val hasMaskState: Boolean = isGeneratingMask || (generateMaskError != null)
    val showBrushTooltip = brushHasStarted && !hasMaskState
    val showUnsavedHint = hasUnsavedFile && !hasMaskState
    val isMaskIdle = !isGeneratingMask
    val showMaskOverlay = brushHasStarted || hasMaskState
}
