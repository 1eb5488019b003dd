package app.palette.changebackground

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.compose4.IconLabel
import app.ui3.debounceClick
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.melririx.archive.MelririxArchiveListScreenRoute

/**
 * One class serves two lambdas: 0 builds the overlay icon button, any other value renders a
 * screen.
 */
internal class ContentLambda(private val content: Int, private val paletteChangeEffectLayoutWrapper: Any?) : Function3<Any?, Any?, Any?, Unit>, Function4<Any?, Any?, Any?, Any?, Unit>, kotlin.jvm.internal.FunctionBase<Unit> {
    // Kotlin's cast to a function type reads the arity here: a destination is called with four arguments.
    override val arity: Int get() = if (content == 0) 3 else 4

    // As a navigation destination (scope, entry, composer, changed): the scope is not used.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = invoke(p2, p3, p4)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (content) {
            0 -> {
                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Casts fail if the wrapper isn't the type the chosen branch expects.
                composer.startReplaceGroup(17935476)
                // The wrapper is the screen's SheetActionRunner (a () -> Unit); the click runs it
                // through debounceClick, as DispatchingAction kind 14 did.
                val value = this.paletteChangeEffectLayoutWrapper as () -> Unit
                val valueChanged = composer.changed(value)
                var onClick = composer.rememberedValue()
                // Recreates the click action only when the runner changed or nothing is remembered
                // yet.
                if (valueChanged || onClick === Composer.Empty) {
                    onClick = { debounceClick(value) }
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                // The action screen's refresh icon (PaletteActionScreenContent, out, has no member of
                // the name this lambda used).
                val button: @Composable () -> Unit = { IconButton(onClick as () -> Unit, content = { IconLabel(R.drawable.ic_refresh, null, Modifier.padding(12.dp)) }) }
                (button as (Composer, Int) -> Unit)(composer, 0)
            }
            else -> {
                val navigationEntry = p1 as NavBackStackEntry
                val composer1 = p2 as Composer
                (p3 as Number).toInt()
                // Here the wrapper must be a NavHostController; the navigation entry is unused.
                val screen: @Composable () -> Unit = { MelririxArchiveListScreenRoute(this.paletteChangeEffectLayoutWrapper as NavHostController) }
                @Suppress("UNCHECKED_CAST")
                (screen as (Composer, Int) -> Unit)(composer1, 0)
            }
        }
    }
}
