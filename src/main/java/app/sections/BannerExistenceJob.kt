/*
 * Suspending job that sets the pager's focused flag to whether the focused banner's file exists
 * and is an animated image, writing only when it differs.
 */
package app.sections

import app.compose4.FocusState as BannerPagerState
import app.ui3.isAnimatedImage
import java.io.File

suspend fun BannerExistenceJob(
    state: BannerPagerState,
    banners: List<PaletteHomeBannerItem>
) {
    val focusedIndex = state.focusedIndex.intValue

    // -1 means no banner is focused, so nothing changes.
    if (focusedIndex == -1) return

    val focusedBanner = banners.getOrNull(focusedIndex) ?: return

    val file = File(focusedBanner.filePath)
    val allowFocus = file.exists() && isAnimatedImage(focusedBanner.filePath)

    if (state.isFocused != allowFocus) {
        state.focused.value = allowFocus
    }
}
