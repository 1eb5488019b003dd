/*
 * Composable function object whose behaviour depends on kind. A kind of 0 draws an
 * ArchiveSwitchIcon that runs payload as its click block. Any other value shows SearchScreenRoute
 * with payload as the NavController. Payload is cast without a check, so its type must match kind
 * or the cast throws ClassCastException.
 */
package app.grid

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.screens.SearchScreenRoute
import app.ui.AppColorScheme
import app.ui.ArchiveSwitchIcon
import app.ui.LocalAppColorScheme
import kotlin.Function3

class ArchiveSwitchLambda(private val kind: Int, private val payload: Any) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The icon colour comes from the theme's primary colour in LocalAppColorScheme.
                val color = (composer.consume(LocalAppColorScheme) as AppColorScheme).primary
                composer.startReplaceableGroup(-1897493847)
                val block = payload as () -> Unit
                val changedBlock = composer.changed(block)
                var rememberedBlock = composer.rememberedValue()
                // The wrapper around block is remembered and rebuilt only when block changes or
                // nothing is stored yet. This lets the icon receive the same lambda across
                // recompositions.
                if (changedBlock || rememberedBlock == Composer.Empty) {
                    rememberedBlock = { block() }
                    composer.updateRememberedValue(rememberedBlock)
                }
                val wrapped = rememberedBlock as () -> Unit
                composer.endReplaceableGroup()
                // emptyIconSlot supplies the icon content drawn inside the switch icon.
                ArchiveSwitchIcon(wrapped, null, null, null, color, 0L, null, ArchiveComposables.emptyIconSlot, composer, 12582912)
            }
            else -> {
                val state = payload as NavController
                SearchScreenRoute(state, composer, 8)
            }
        }
    }
}
