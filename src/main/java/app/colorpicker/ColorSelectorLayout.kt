/*
 * Wraps ColorChannelRow in a BoxWithConstraints so the row can read maxWidth for its field widths.
 * The modifier applies to the box, and all other arguments pass through unchanged.
 */
package app.colorpicker

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import R3.T_2

@Composable
private fun ColorSelectorLayout(
    modifier: Modifier,
    backgroundColor: Long,
    onColorChange: (T_2) -> Unit,
    redState: State<Int>,
    greenState: State<Int>,
    blueState: State<Int>
) = BoxWithConstraints(modifier = modifier) {

    ColorChannelRow(
        backgroundColor = backgroundColor,
        onColorChange = onColorChange,
        redState = redState,
        greenState = greenState,
        blueState = blueState
    )
}
