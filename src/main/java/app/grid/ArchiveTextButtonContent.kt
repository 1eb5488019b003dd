/*
 * Row content for a text button: a leading 18dp icon followed by a text label, both in
 * AppColors.textButtonColor and centred vertically. The constructor supplies the TextStyle, so
 * callers choose the typography. It matches ArchiveTextButtonAltContent except for the label's
 * string resource.
 */
package app.grid

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import app.palette.AppColors
import kotlin.Function3

/**
 * colors is a TextStyle and is used only as the label's style.
 */
class ArchiveTextButtonContent(private val colors: TextStyle) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The row is skipped only when the flags report no change and the composer is skipping.
        if ((changed and 81) != 16 || !composer.skipping) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val color = AppColors.textButtonColor
                // An end padding of 8dp separates the icon from the label.
                IconLabel(2131165441, null, Modifier.padding(end = 8.dp).size(18.dp), color, composer, 432, 0)
                Text(
                    text = stringResource(2131689809, composer),
                    color = color,
                    style = colors,
                    composer = composer
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
