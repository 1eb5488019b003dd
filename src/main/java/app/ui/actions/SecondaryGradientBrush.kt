/*
 * Builds a two-colour horizontal gradient shader. Its start point slides across the drawn area as
 * the shared progress state changes, and the shader is rebuilt from the current progress whenever
 * createShader runs.
 */
package app.ui.actions

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import app.palette.editbrush.GradientState
import app.theme.AppColors

class SecondaryGradientBrush(val state: GradientState) : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        // The gradient is shifted horizontally by the animated fraction of the width
        val gt = size.width * state.progress.value
        // Start and end share the height as y and sit one width apart. For width 200 and progress
        // 0.5, the gradient runs from x 100 to x 300.
        return Fb.h0_2.c(
            Offset(gt, size.height),
            Offset(size.width + gt, size.height),
            listOf(
                AppColors.GradientStart,
                AppColors.GradientEnd,
            ),
            null,
            2,
        )
    }
}
