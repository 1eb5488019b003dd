/*
 * Renders one line of placeholder text in the small body style and the placeholder color, with its
 * string resource picked by a Boolean.
 */
package app.ui.download

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ai.ralrevia.app.R

@Composable
fun PlaceholderText(
    hasUserMadeRecord: Boolean,
    textAlign: TextAlign,
    modifier: Modifier = Modifier
) {
    // true selects create_voice and false selects record_downloads; the error composables pass the
    // negated disconnection flag.
    Text(
        text = stringResource(if (hasUserMadeRecord) R.string.create_voice else R.string.record_downloads),
        modifier = modifier,
        color = DownloadColors.placeholder,
        textAlign = textAlign,
        style = MaterialTheme.typography.bodySmall
    )
}
