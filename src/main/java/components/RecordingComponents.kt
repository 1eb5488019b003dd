/*
 * Two small parts of the recording screen: a centred hint in caption style and a round image
 * button. Both take resource ids and resolve them while composing.
 */
package components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.SecondaryTextColor

/** A one-line hint under the recording status, from the string resource [text]. */
@Composable
fun HintText(@StringRes text: Int) {
    Text(
        text = stringResource(text),
        color = SecondaryTextColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.caption,
    )
}

/** The round main record button: its icon, a little faded while a recording runs. */
@Composable
fun RecordButton(isRecording: Boolean, @DrawableRes iconRes: Int, onClick: () -> Unit, modifier: Modifier) {
    // Clipping comes before clickable, so the press ripple is drawn inside the circle. Alpha is
    // 0.8 while recording and 1 otherwise. The image has no content description, and the modifier
    // has no default, so every caller passes one.
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier
            .clip(CircleShape)
            .alpha(if (isRecording) 0.8f else 1f)
            .clickable(onClick = onClick),
    )
}
