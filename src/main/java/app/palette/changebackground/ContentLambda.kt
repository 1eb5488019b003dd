package app.palette.changebackground

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import app.cyraro.gallery.SheetActionRunner
import app.ui.actions.DispatchingAction
import navigation.NavigationEntry
import navigation.ScreenState
import screens.ScreenContent

/**
 * One class serves two lambdas: 0 builds the overlay icon button, any other value renders a
 * screen.
 */
internal class ContentLambda(private val content: Int, private val paletteChangeEffectLayoutWrapper: Any?) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (content) {
            0 -> {
                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Casts fail if the wrapper isn't the type the chosen branch expects.
                composer.startReplaceGroup(17935476)
                val value = this.paletteChangeEffectLayoutWrapper as SheetActionRunner
                val valueChanged = composer.changed(value)
                var onClick = composer.rememberedValue()
                // Recreates the click action only when the runner changed or nothing is remembered
                // yet.
                if (valueChanged || onClick === Composer.Empty) {
                    onClick = DispatchingAction(14, value)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                IconButton(onClick as () -> Unit, null, false, null, PaletteActionScreenContent.overlayIconContent, composer, 0x6000, 0x0E)
            }
            else -> {
                val navigationEntry = p1 as NavigationEntry
                val composer1 = p2 as Composer
                (p3 as Number).toInt()
                // Here the wrapper must be a ScreenState; the navigation entry is unused.
                ScreenContent(this.paletteChangeEffectLayoutWrapper as ScreenState, composer1, 0x08)
            }
        }
    }
}
