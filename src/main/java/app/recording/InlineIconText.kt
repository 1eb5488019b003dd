/*
 * Renders a string resource as text in which the first "[icon]" marker is replaced by a 30sp
 * microphone icon drawn inline. The resolved string is split around that marker, and an
 * inline-content slot keyed "inlineContent" is inserted at the split. The inlineContent map passed
 * to Text must use that same key, so that Text draws IconLabel in the slot, tinted with the
 * caller's color.
 */
package app.recording

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import app.compose4.IconLabel
import ai.ralrevia.app.R

@Composable
@JvmName("InlineIconText")
fun InlineIconText(
    @StringRes stringResId: Int,
    style: TextStyle = MaterialTheme.typography.bodySmall,
    color: Color = MaterialTheme.colorScheme.onSurface
) {
    val TAG = "[icon]"

    val text = buildAnnotatedString {
        val fullText = stringResource(stringResId)
        // The resource must contain the marker: if it is missing, indexOf gives -1 and
        // substring(0, -1) throws. Only the first occurrence is replaced, and any later markers
        // stay as literal text.
        val start = fullText.indexOf(TAG)
        append(fullText.substring(0, start))       // before tag
        // replace TAG with placeholder
        appendInlineContent("inlineContent", TAG)
        val end = start + TAG.length
        // If the marker ends the string, end equals the length and there is no trailing text to
        // append.
        if (end < fullText.length) append(fullText.substring(end)) // after tag
    }

    Text(
        text = text,
        inlineContent = mapOf(
            "inlineContent" to InlineTextContent(
                Placeholder(30.sp, 30.sp, PlaceholderVerticalAlign.TextCenter)
            ) {
                // The box fills the 30sp by 30sp placeholder, and the icon is centred inside it at
                // 80% of that size.
                Box(modifier = Modifier.fillMaxSize()) {
                    IconLabel(
                        icon = R.drawable.ic_mic,
                        label = null,
                        modifier = Modifier.align(Alignment.Center).fillMaxSize(0.8f),
                        color = color
                    )
                }
            }
        ),
        style = style
    )
}
