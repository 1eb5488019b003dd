/*
 * Icon slot that picks both its icon and its content description from enabled: true uses the first
 * resource of each pair, and false uses the second. It pads by 12dp and passes 0L as the tint.
 * Since enabled is fixed per instance, switching the icon needs a new instance.
 */
package app.grid

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import kotlin.Function2

class EnabledIconContent(private val enabled: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The icon is skipped only when the flags report no change and the composer is skipping.
        if ((changed and 11) != 2 || !composer.skipping) {
            IconLabel(
                if (enabled) 2131165399 else 2131165400,
                stringResource(
                    if (enabled) 2131689542 else 2131689547,
                    composer
                ),
                Modifier.padding(12.dp),
                0L,
                composer,
                384,
                8
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
