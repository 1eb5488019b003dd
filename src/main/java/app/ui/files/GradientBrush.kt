/*
 * A brush whose horizontal gradient runs one shape-width long and is shifted right by fraction of
 * the width, with the colors mirrored beyond both ends.
 */
package app.ui.files

import app.theme.AppColors
import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode

class GradientBrush(@JvmField val fraction: Float) : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        // Example: width 200 and fraction 0.25 give a gradient from x=50 to x=250.
        val endOffsetX: Float = size.width * fraction
        val endOffsetY: Float = size.height
        return LinearGradientShader(
            from = Offset(x = endOffsetX, y = endOffsetY),
            to = Offset(x = size.width + endOffsetX, y = size.height),
            colors = listOf(
                AppColors.gradientStart,
                AppColors.cardBackground,
            ),
            tileMode = TileMode.Mirror,
        )
    }
}
