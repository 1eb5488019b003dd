/*
 * Computes a transition value for a navigation step, but only when the step's starting entry is in
 * the state's current list; otherwise it returns a fixed value. It keeps a float per route in the
 * shared alphas map, which each step reads and then updates.
 */
package app.navigation5

import F5.h_2
import navigation.H0_2
import navigation.J0_2
import navigation.b0_2
import navigation.t_2
import kotlin.jvm.internal.Lambda
import app.state3.p1_2

class AlphaTransformLambda(val alphas: MutableMap<String, Float>, val composeEntry: ComposeEntry, val function: (t_2<h_2>) -> H0_2, val function1: (t_2<h_2>) -> J0_2, val state: p1_2<List<h_2>>) : Lambda<b0_2>(1), Function1<t_2<h_2>, b0_2> {
    override fun invoke(step: t_2<h_2>): b0_2 {
        return if (this.state.value.contains(step.b()).takeIf { it }?.let { true } == true) {
            val alpha = this.alphas[step.b().f] ?: 0f.also { this.alphas[step.b().f] = it }
            // Moving to a different route shifts the stored value by one: down when reverse is
            // set, up otherwise. For example, with an empty map, a forward step from A to B stores
            // A=0 and B=1.
            val alpha1 = if (step.e().f != step.b().f)
                if (composeEntry.reverse.value.takeIf { it }?.let { true } == true)
                    alpha.minus(1f)
                else
                    alpha.plus(1f)
            else
                alpha
            this.alphas[step.e().f] = alpha1
            b0_2(function.invoke(step), function1.invoke(step), alpha1, 8)
        } else b3.p_2.c(H0_2.a, J0_2.a)
    }

}
