/*
 * Draws one icon label whose drawable and content description both follow the enabled flag, so the
 * two always switch together.
 */
package app.ui.actions

import androidx.compose.foundation.layout.g
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.R
import app.compose4.IconLabel

class HeaderIconContent(val enabled: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedInv: Int) {
        // Skips when the masked change bits equal 2 and the composer allows it; otherwise the
        // label is emitted again.
        if ((changedInv and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconLabel(
                iconRes = if (enabled) R.drawable.ic_paid_purple_blue else R.drawable.ic_paid_muted,
                contentDescription = Fb.h0_2.r(if (enabled) R.string.cd_paid else R.string.cd_paid_disabled, composer),
                modifier = g.f(Modifier, 12f),
                composer = composer,
                changedInv = 384,
            )
        }
    }
}
