/*
 * Fills a ViraBalloon with an icon button and an effect tied to visibility. The click handler is
 * made from the stored content action, remembered, and rebuilt only when that action changes. The
 * effect coroutine is remembered per visible value and balloon scope, and LaunchedEffect, keyed on
 * visible, restarts it whenever visible flips.
 */
package app.palette.changebackground

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.ui.download.DelegateInvoker
import balloon.ViraBalloonScope
import kotlinx.coroutines.CoroutineScope

internal class ViraBalloonContent(private val content: () -> Unit, private val visible: Boolean) : Function3<ViraBalloonScope, Composer, Int, Unit> {
    override fun invoke(viraBalloonScope: ViraBalloonScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller's flags don't already say whether the scope changed, the composer is
        // asked and the answer is folded into dirty.
        if ((changed and 0x0E) == 0)
            dirty = changed or if (composer.changed(viraBalloonScope)) 0x04 else 0x02
        // Skips the body when nothing relevant changed since the last composition.
        if ((dirty and 0x5B) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-596166794)
            // Copied to a local so that the same instance is both compared and captured.
            val content = this.content
            val contentChanged = composer.changed(content)
            var onClick = composer.rememberedValue()
            if (contentChanged || onClick === Composer.Empty) {
                onClick = DelegateInvoker(12, content)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            IconButton(onClick as () -> Unit, null, false, null, PaletteActionScreenContent.balloonIconContent, composer, 0x6000, 0x0E)
            val visible = this.visible
            composer.startReplaceGroup(-596166307)
            // A change to either input rebuilds the remembered ToggleEffectCoroutine.
            val effectChanged = composer.changed(visible) or composer.changed(viraBalloonScope)
            var effect = composer.rememberedValue()
            if (effectChanged || effect === Composer.Empty) {
                effect = ToggleEffectCoroutine(visible, viraBalloonScope, null)
                composer.updateRememberedValue(effect)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(visible, effect as suspend CoroutineScope.() -> Unit, composer)
        }
    }
}
