package app.helpers

import app.palette.DownloadState
import app.palette.background.MaskLoading
import app.palette.background.PaletteChangeBackgroundStartScreenState

/**
 * The change-background start screen's state with one part replaced: the mask request's loading
 * (a new loading clears an earlier error) and the tutorial GIF's download.
 */
object CollectionHelpers {
    fun withMaskLoading(state: PaletteChangeBackgroundStartScreenState, loading: MaskLoading?) =
        state.copy(generateMaskLoading = loading, generateMaskError = if (loading != null) null else state.generateMaskError)

    fun clearMaskLoading(state: PaletteChangeBackgroundStartScreenState) = state.copy(generateMaskLoading = null)

    fun withTutorialGif(state: PaletteChangeBackgroundStartScreenState, gif: DownloadState) = state.copy(tutorialGifState = gif)
}
