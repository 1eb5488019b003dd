package app.cyraro.descriptor

import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composer

// Transition spec lambda that returns the default animation spec.
object ZeroDpSpecLambda : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(segment: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        // The group opened here must be closed by endReplaceableGroup() before returning, or the composer's group
        // stack is unbalanced.
        composer.startReplaceableGroup(-522164544)
        // Every argument is left at the spec's default value.
        val spec = spring<Dp>()
        composer.endReplaceableGroup()
        return spec
    }
}
