/*
 * Shows the upload status as one clickable strip. The sealed BannerState picks the colour: the
 * theme's error colour for Error and its secondary colour for Info. isExpanded picks the padding
 * and the line count, and the caller's onClick runs on any tap of the strip.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** What the upload banner says: an error, or a notice. */
sealed class BannerState(val message: String) {
    class Error(message: String) : BannerState(message)
    class Info(message: String) : BannerState(message)
}

/** A strip above the archive list with [state]'s message; a click retries the upload. */
@Composable
fun UploadBanner(state: BannerState, isExpanded: Boolean, onClick: () -> Unit) {
    // Background and clickable come before padding, so the padded area is coloured and takes taps
    // too. Collapsed, the strip shows one line with 6dp vertical padding; expanded, it allows two
    // lines with 12dp, and a longer message ends in an ellipsis.
    Text(
        text = state.message,
        modifier = Modifier
            .fillMaxWidth()
            .background(if (state is BannerState.Error) MaterialTheme.colors.error else MaterialTheme.colors.secondary)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = if (isExpanded) 12.dp else 6.dp),
        color = Color.White,
        maxLines = if (isExpanded) 2 else 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.body2,
    )
}
