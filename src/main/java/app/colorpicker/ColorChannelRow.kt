/*
 * Lays out one row of color inputs: a hex editor followed by R, G and B fields, with widths taken
 * from the enclosing BoxWithConstraints. The fields display the passed channel states, and each
 * edit goes through a handler built around onColorChange.
 */
package app.colorpicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import R3.T_2
import app.callbacks.ColorChangeForwarder
import app.channels.BlueChannelChangeHandler

@Composable
internal fun BoxWithConstraintsScope.ColorChannelRow(
    backgroundColor: Long,
    onColorChange: (T_2) -> Unit,
    redState: State<Int>,
    greenState: State<Int>,
    blueState: State<Int>
) {

    // Hex alanı kalan genişliğin 1/2.5'ini alır, R/G/B alanları geri kalanını eşit paylaşır
    val unit1 = this.maxWidth.value
    val unit2 = 8f
    // Four fields need three 8dp gaps, which are subtracted before splitting. With maxWidth 328,
    // unit3 is 304, unit4 is 121.6 and unit5 is 60.8, and 121.6 + 3 × 60.8 + 24 gives back 328.
    val unit3 = unit1 - unit2 * 3.0f
    val unit4 = (unit3 / 2.5).toFloat()
    val unit5 = (unit3 - unit4) / 3.0f

    // Uses the same 8dp subtracted above, so the spacing and the widths add up exactly to
    // maxWidth.
    val horizontalArrangement = Arrangement.spacedBy(unit2.dp)
    val verticalAlignment = Alignment.CenterVertically

    Row(
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        // Hex renk kodu alanı
        HexColorEditor(
            color = Color(backgroundColor.toULong()),
            modifier = Modifier.width(unit4.dp),
            onValueChange = remember(onColorChange) {
                // Keyed only on onColorChange, so this forwarder is rebuilt only when that
                // callback changes.
                ColorChangeForwarder(1, onColorChange)
            }
        )

        val modifier = Modifier.width(unit5.dp)

        // R
        LabeledValueField(
            number = redState.value,
            value = "R",
            modifier = modifier,
            onValueChange = remember(onColorChange, backgroundColor) {
                // Keyed on backgroundColor as well, so each channel handler is rebuilt with the
                // current color whenever it changes and never keeps an older one.
                RedChannelChangeHandler(onColorChange, backgroundColor)
            }
        )

        // G
        LabeledValueField(
            number = greenState.value,
            value = "G",
            modifier = modifier,
            onValueChange = remember(onColorChange, backgroundColor) {
                GreenChannelChangeHandler(onColorChange, backgroundColor)
            }
        )

        // B
        LabeledValueField(
            number = blueState.value,
            value = "B",
            modifier = modifier,
            onValueChange = remember(onColorChange, backgroundColor) {
                BlueChannelChangeHandler(onColorChange, backgroundColor)
            }
        )
    }
}
