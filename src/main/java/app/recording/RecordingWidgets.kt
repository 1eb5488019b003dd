/*
 * Renders a description text with a clickable, outlined button label embedded inline in it.
 * HighlightedText splits the description around the label and passes two slots to TwoSlotLayout.
 * The second slot receives a DpSize, which it uses to reserve a same-sized placeholder in the
 * text. ClickableLabel is drawn in that placeholder, while the first slot supplies a standalone
 * ClickableLabel. ClickableLabel centres its text in a box and outlines the box in the text
 * colour.
 */
package app.recording

import ai.ralrevia.app.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.DpSize

@Composable
fun TwoSlotLayout(
    first: @Composable () -> Unit,
    second: @Composable (DpSize) -> Unit,
    modifier: Modifier = Modifier
) {
    // The measure policy is remembered against both lambdas, so a new TwoSlotMeasurePolicy is
    // built only when a different lambda instance is passed.
    SubcomposeLayout(
        modifier = modifier,
        measurePolicy = remember(first, second) { TwoSlotMeasurePolicy(first, second) }
    )
}

@Composable
fun ClickableLabel(
    label: String,
    style: TextStyle,
    onClick: () -> Unit
) {
    // progress and strength hold the box's last reported width and height in pixels. They start at
    // 0 and are updated by onSizeChanged, and the outline is drawn from them.
    var progress by remember { mutableFloatStateOf(0f) }
    var strength by remember { mutableFloatStateOf(0f) }

    Box(
        modifier = Modifier
            .clickable { onClick() }
            .onSizeChanged { size ->
                progress = size.width.toFloat()
                strength = size.height.toFloat()
            }
            .drawWithContent {
                // The rectangle is drawn after the content as an outline in the style colour, so
                // the label stays visible inside it.
                drawContent()

                // Stroke() has zero width, which draws a hairline, and the rectangle spans the
                // whole box from its top-left corner.
                drawRect(
                    color = style.color,
                    topLeft = Offset(0f, 0f),
                    size = Size(progress, strength),
                    style = Stroke()
                )
            }
    ) {
        Text(
            text = label,
            style = style,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}


@Composable
fun HighlightedText(
    onClick: () -> Unit,
    textStyle: TextStyle,
    style: TextStyle,
    modifier: Modifier
) {
    val fullText = stringResource(id = R.string.minimized_info_full_voice_challenge_description)
    // The button label is its own resource, a part of the description in every language.
    val buttonText = stringResource(id = R.string.minimized_info_full_voice_challenge_button)

    // বোতামের লেখাটি ইনলাইন কনটেন্ট হিসেবে বসানো হয়
    val annotatedString = buildAnnotatedString {
        // indexOf returns the label's first place in the text.
        val index = fullText.indexOf(buttonText)

        // fullText must contain buttonText. If it does not, index is -1 and substring(0, -1)
        // throws.
        append(fullText.substring(0, index))

        // The label is replaced by an inline slot keyed "inlineContent", the same key the map
        // below uses, with buttonText as its alternate text.
        appendInlineContent("inlineContent", buttonText)

        // For example, with fullText "Tap Start now" and buttonText "Start", index is 4 and 5 + 4
        // = 9 < 13, so " now" is appended. A label at the very end of the text skips this step.
        if (buttonText.length + index < fullText.length) {
            append(fullText.substring(buttonText.length + index))
        }
    }

    // density converts the measured DpSize to sp, because Placeholder takes its width and height
    // as TextUnits.
    val density = LocalDensity.current

    TwoSlotLayout(
        first = {
            ClickableLabel(
                label = buttonText,
                style = style,
                onClick = onClick
            )
        },
        second = { buttonSize: DpSize ->
            val width = with(density) { buttonSize.width.toSp() }
            val height = with(density) { buttonSize.height.toSp() }

            val inlineContent = mapOf(
                "inlineContent" to InlineTextContent(
                    placeholder = Placeholder(
                        width = width,
                        height = height,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    )
                ) {
                    // This is a second ClickableLabel with the same text, style and onClick as the
                    // first slot, so a click inside the text triggers the same action.
                    ClickableLabel(
                        label = buttonText,
                        style = style,
                        onClick = onClick
                    )
                }
            )

            Text(
                text = annotatedString,
                modifier = modifier,
                style = textStyle,
                inlineContent = inlineContent
            )
        }
    )
}
