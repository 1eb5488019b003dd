/*
 * Wraps a Material Slider as a callable class. The caller supplies the current size, a change
 * callback and an enabled flag. Invoking it draws a full-width slider over 1f..100f in the app's
 * accent and track colours.
 */
package app.brush.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.SliderDefaults
import app.theme.AppColors

/**
 * Horizontal slider that controls the brush thickness, from `1f` to `100f`.
 */
internal class BrushSizeSlider(
    private val size: Float,
    private val onSizeChange: (Float) -> Unit,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        val range = 1f..100f
        val sliderColors = SliderDefaults.colors(
            thumbColor = AppColors.accent, activeTrackColor = AppColors.accent,
            inactiveTrackColor = AppColors.track, disabledThumbColor = AppColors.disabled,
            disabledActiveTrackColor = AppColors.track, disabledInactiveTrackColor = AppColors.disabled
        )
        // The slider is controlled: it shows only the passed size, so it moves only when the
        // caller passes in a new size.
        Slider(size, onSizeChange, Modifier.fillMaxWidth(), enabled, range, colors = sliderColors)
    }
}
