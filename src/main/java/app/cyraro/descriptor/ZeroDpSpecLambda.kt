package app.cyraro.descriptor

import c3.m_2
import androidx.compose.runtime.Composer

// Transition spec lambda that returns the default animation spec.
object ZeroDpSpecLambda : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(segment: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as k_2
        // The group opened here must be closed by C() before returning, or the composer's group
        // stack is unbalanced.
        composer.L(-522164544)
        // Arguments of zero, null and flags 7 take the spec's default values.
        val spec = m_2.c(0f, null, 7)
        composer.C()
        return spec
    }
}
