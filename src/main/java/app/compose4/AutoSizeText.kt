/*
 * Shrinks a Text's font size until its layout no longer overflows, and keeps it invisible until
 * then. The size and a ready flag are remembered state. Each layout callback either lowers the
 * size by one step, which causes another layout, or sets the flag so the draw modifier starts
 * painting.
 */
package app.compose4

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

// Starts at textScale.max and draws the text only once the layout result marks it ready.
// Named for the JVM so the Java restart lambda (ScreenContent) can call it despite the Color param.
@JvmName("AutoSizeText")
@Composable
fun AutoSizeText(text: String, textScale: TextAutoSizeRange, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null, color: Color = Color.Unspecified, style: TextStyle, overflow: TextOverflow = TextOverflow.Clip) {
    // Keyed on textScale, so a new range restarts from its max, while a new text alone keeps the
    // already shrunken size.
    val scaledTextSize = remember(textScale) {
        mutableFloatStateOf(textScale.max.value)
    }
    val readyToDraw = remember(text) {
        mutableStateOf(value = false)
    }

    Text(
        text = text,
        modifier = modifier.drawWithContent {
            if (readyToDraw.value) drawContent()
        },
        color = color,
        fontSize = TextUnit(scaledTextSize.floatValue, TextUnitType.Sp),
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = { result ->
            if (result.hasVisualOverflow && scaledTextSize.floatValue > textScale.min.value) {
                // The size is clamped at min. With max 20sp, min 12sp and step 3sp it goes 20, 17,
                // 14, 12, and the next layout sets readyToDraw even if the text still overflows.
                scaledTextSize.floatValue = maxOf(scaledTextSize.floatValue - textScale.step.value, textScale.min.value)
            } else {
                readyToDraw.value = true
            }
        },
        style = style
    )
}
