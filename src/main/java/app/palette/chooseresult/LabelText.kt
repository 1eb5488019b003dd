/*
 * Composable label that shows LocalizedContent for iconRes and the string resolved from textRes,
 * with 8 dp padding and LabelColor.
 */
package app.palette.chooseresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.LabelColor
import app.ui.widgets.LocalizedContent

class LabelText(
    val textRes: Int,
    val iconRes: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked change bits equal 2 and the composer allows skipping, the body is
        // skipped and the previous output is kept.
        val content: @Composable () -> Unit = {
        if ((changed and 0xb) == 2 && composer.skipping) composer.skipToGroupEnd() else {
            LocalizedContent(iconRes, stringResource(textRes), Modifier.padding(8.dp),
                LabelColor)
        }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
