/*
 * Draws a caption row: a 6 sp circular bullet, an 8 dp gap, then auto-sized text. Caption paints
 * bullet and text in one color, while DualColorCaption paints the bullet with color1 and the text
 * with color2. The Row lines up the bullet's custom alignment line with the text's baseline.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose4.AutoSizeText
import app.compose4.TextAutoSizeRange

@Composable
fun Caption(text: String, color: Color, textStyle: TextStyle) {
    Row {
        // The density scope turns sp into dp and pixels, so the bullet follows the font scale like
        // the text does.
        with(LocalDensity.current) {
            // At density 2 and font scale 1 the bullet is 12 px tall and its line sits at 16 px,
            // so its bottom rests 4 px above the baseline.
            Box(
                modifier =
                Modifier
                    .size(6.sp.toDp(), 6.sp.toDp())
                    // Lines the bullet up with the first baseline of the text
                    .alignBy { it.measuredHeight + 2.sp.roundToPx() }
                    .background(color, CircleShape)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // 0.100f + 0.900f sums to 1.0, so the text takes all the width left after the bullet and
        // spacer; its size range runs from 10 sp to the style's font size.
        AutoSizeText(
            text = text,
            textScale =
            TextAutoSizeRange(
                min = 10.sp,
                max = textStyle.fontSize
            ),
            modifier = Modifier.fillMaxWidth(0.100f + 0.900f).alignByBaseline(),
            color = color,
            style = textStyle
        )
    }
}

@Composable
fun DualColorCaption(text: String, color1: Color, color2: Color, textStyle: TextStyle) {
    Row {
        with(LocalDensity.current) {
            Box(
                modifier = Modifier
                    .size(6.sp.toDp(), 6.sp.toDp())
                    // Lines the bullet up with the first baseline of the text
                    .alignBy { it.measuredHeight + 2.sp.roundToPx() }
                    .background(color1, CircleShape)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Only the text takes color2; the bullet keeps color1.
        AutoSizeText(
            text = text,
            textScale = TextAutoSizeRange(
                min = 10.sp,
                max = textStyle.fontSize
            ),
            modifier = Modifier.fillMaxWidth(0.100f + 0.900f).alignByBaseline(),
            color = color2,
            style = textStyle
        )
    }
}
