/*
 * Lays out a row of up to three icon buttons for a top bar: a back button, a submit button and a
 * menu button that invokes an OpenSheetAction. Each click lambda is read back with composer.f().
 * It is rebuilt and stored with D() only when K returns true for its callback or f() yields the
 * empty marker k_2.a_2.a. Otherwise the earlier lambda is reused.
 */
package palette.enhancement.start

import navigation.U_2
import i3.r0_2
import w3.U0_2
import app.state3.k_2

class HomeAnimatedContent(
    private val isActive: Boolean,
    private val onBack: () -> Unit,
    private val onSubmit: () -> Unit,
    private val isVisible: OpenSheetAction
) : (U_2, k_2, Int) -> Unit {

    override fun invoke(animatedScope: U_2, composer: k_2, changed: Int) {
        val alignment = K3.b_2.a_2.k
        val modifierCompanion = androidx.compose.ui.f_2.a_2.a
        val rowPolicy = r0_2.b(i3.d_2.a, alignment, composer, 48)
        val compositeKey = composer.E()
        val locals = composer.z()
        val materialized = androidx.compose.ui.e_2.c(modifierCompanion, composer)
        val constructor = j4.e_2.a_2.b_6
        if (composer.u() !is y3.d_2) {
            Ba.d_2.t()
        }
        composer.s()
        if (composer.m()) {
            composer.v(constructor)
        } else {
            composer.B()
        }
        p8.b_2.h(rowPolicy, j4.e_2.a_2.f, composer)
        p8.b_2.h(locals, j4.e_2.a_2.e_4, composer)
        val setCompositeKey = j4.e_2.a_2.g
        // The composite key is written through R3.N_2.g when m() is true or when the stored value
        // differs from the key read by E() earlier.
        if (composer.m() || composer.f() != compositeKey) {
            R3.N_2.g(compositeKey, composer, compositeKey, setCompositeKey)
        }
        p8.b_2.h(materialized, j4.e_2.a_2.d_4, composer)
        composer.L(-1715017962)
        val empty = k_2.a_2.a
        // The back button and its lambda exist only while isActive is true; when it is false
        // nothing is read or stored for that button.
        if (isActive) {
            composer.L(-1329130639)
            val backChanged = composer.K(onBack)
            var onBackClick = composer.f()
            if (backChanged || onBackClick === empty) {
                onBackClick = { onBack() }
                composer.D(onBackClick)
            }
            composer.C()
            U0_2.a(onBackClick as () -> Unit, null, false, null, TopBarIcons.firstActionIcon, composer, 24576, 14)
        }
        composer.C()
        composer.L(-1329130077)
        val submitChanged = composer.K(onSubmit)
        var onSubmitClick = composer.f()
        if (submitChanged || onSubmitClick === empty) {
            onSubmitClick = { onSubmit() }
            composer.D(onSubmitClick)
        }
        composer.C()
        U0_2.a(onSubmitClick as () -> Unit, null, false, null, TopBarIcons.secondActionIcon, composer, 24576, 14)
        composer.L(-1329129557)
        val sheetChanged = composer.K(isVisible)
        var onMenuClick = composer.f()
        if (sheetChanged || onMenuClick === empty) {
            // isVisible is an OpenSheetAction, so the menu click calls it as a function rather
            // than reading a flag.
            onMenuClick = { isVisible() }
            composer.D(onMenuClick)
        }
        composer.C()
        U0_2.a(onMenuClick as () -> Unit, null, false, null, TopBarIcons.menuIcon, composer, 24576, 14)
        composer.J()
    }
}
