/*
 * Draws a flat, rounded button in the primary color whose click sets both passed-in states to
 * false, hiding whatever the caller drives with them.
 */
package app.ui3

import app.theme.AppColors
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ActionButton(
    isEnabled: MutableState<Boolean>,
    expanded: MutableState<Boolean>,
    labelResId: Int
) {
    // All five elevations are zero, so the button stays flat whether pressed, focused, hovered or
    // disabled.
    Button(
        onClick = remember(isEnabled, expanded) {
            {
                // The click lambda is remembered, keyed on the two state objects, so it is rebuilt
                // only when different state instances are passed in.
                isEnabled.value = false
                expanded.value = false
            }
        },
        modifier = Modifier,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            focusedElevation = 0.dp,
            hoveredElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.primary),
        contentPadding = PaddingValues(vertical = 4.dp)
    ) {
        ButtonLabel(labelResId = labelResId)
    }
}
