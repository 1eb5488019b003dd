package bottomsheet

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import app.theme.AppColors

/**
 * Defaults of [ViraBottomSheet]: the app's sheet colours, rounded top corners, the minimum height
 * of a collapsed sheet and window properties that follow the parent's secure flag and dismiss on
 * back press and on a tap outside.
 */
object ViraBottomSheetDefaults {
    val PeekHeight: Dp = 56.dp

    val ExpandedShape: Shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)

    val ContainerColor: Color = AppColors.SheetBackground

    val ScrimColor: Color = AppColors.Scrim

    fun properties(
        windowType: SecureFlagPolicy = SecureFlagPolicy.Inherit,
        dismissOnBackPress: Boolean = true,
        dismissOnClickOutside: Boolean = true
    ): SheetProperties = SheetProperties(windowType, dismissOnBackPress, dismissOnClickOutside)
}
