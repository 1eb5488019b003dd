/*
 * Lays out an icon and a label in one vertically centred row, both tinted with the same colour,
 * for use as a button label.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The icon [icon] and the text [text] side by side in [color], e.g. as an icon button's label. */
@Composable
fun LocalizedContent(icon: Int, text: String, modifier: Modifier, color: Color) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // contentDescription is null because the text beside the icon already names it for
        // accessibility services.
        Icon(painterResource(icon), contentDescription = null, tint = color)
        // A fixed 4dp gap separates the icon from the text.
        Spacer(Modifier.width(4.dp))
        Text(text, color = color)
    }
}
