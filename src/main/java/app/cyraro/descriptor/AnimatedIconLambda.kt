/*
 * Composable content lambda that draws one IconLabel, tinted by whether selected is true and sized
 * through a_2.s from state.h read as a float. When changed masked with 0xb equals 2 and
 * composer.t() is true, it calls composer.x() instead.
 */
package app.cyraro.descriptor

import Fb.h0_2
import androidx.compose.ui.Modifier
import app.compose4.IconLabel
import app.theme.AppColors
import c3.s0_2
import q9.a_2
import app.state3.k_2

class AnimatedIconLambda(
    val selected: Boolean,
    val state: s0_2.d_2,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as k_2
        if (((changed as Number).toInt() and 0xb) == 2 && composer.t()) {
            composer.x()
        } else {
            IconLabel(
                2131165321,
                h0_2.r(2131689705, composer),
                a_2.s(Modifier, (state.h.value as Number).toFloat()),
                if (selected) AppColors.selectedTint else AppColors.unselectedTint,
                composer,
                0,
                0
            )
        }
        return Unit
    }
}
