/*
 * Builds the enhancement screen inside the scaffold's content padding as a column. The column
 * holds a top bar wired to request, submit and sheet-opening callbacks, a busy indicator, and the
 * body showing text, estimate, error and offline flags. Below these comes a bottom area with an
 * animated process button. A bottom sheet carrying SheetContent is added while sheetState.a() is
 * true. State is read from the p0_2 and I_2 holders through .value casts on each invocation. Click
 * lambdas are cached in composer slots and rebuilt only when their captured inputs report a
 * change.
 */
package palette.enhancement.start

import Fb.h0_2
import android.content.Context
import navigation.k0_2
import bottomsheet.W_2
import bottomsheet.b0_2
import i3.m0_2
import app.ui3.Q_2
import app.state3.I_2
import app.state3.k_2
import app.state3.p0_2
import app.state3.w0_2

class PaletteEnhancementContent(
    private val showFirstAction: Boolean,
    private val onBack: () -> Unit,
    private val launcher: E2.d_2,
    private val request: LaunchRequest,
    private val onQueryChange: (String) -> Unit,
    private val text: I_2,
    private val sheetState: b0_2,
    private val isActive: p0_2,
    private val scope: Kb.c_2,
    private val onSheetToggle: (Boolean) -> Unit,
    private val pendingEvent: w0_2,
    private val isBusy: p0_2,
    private val estimateTime: p0_2,
    private val isOffline: p0_2,
    private val requestState: p0_2,
    private val processState: p0_2,
    private val viewModel: EnhancementViewModel,
    private val onDismiss: () -> Unit,
    private val context: Context
) : (m0_2, k_2, Int) -> Unit {

    override fun invoke(contentPadding: m0_2, composer: k_2, changed: Int) {
        // The 0xe bits of changed are left alone when already set. Otherwise 4 is ORed in when
        // K(contentPadding) is true, or 2 when it is false. For example, changed 0 with K true
        // gives dirty 4.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.K(contentPadding)) 4 else 2) else changed
        // The body is skipped only when the masked bits equal exactly 18 and t() is true. For
        // example, changed 16 with K false gives dirty 18, and 18 and 0x5b is 18. Dirty 4 masks to
        // 4, so the screen is always rebuilt in that case.
        if ((dirty and 0x5b) == 18 && composer.t()) {
            composer.x()
            return
        }
        val modifierCompanion = androidx.compose.ui.f_2.a_2.a
        val columnModifier = Ba.d_2.A(
            androidx.compose.foundation.layout.i_2.c(
                androidx.compose.foundation.layout.g.e(modifierCompanion, contentPadding), 1.0f
            ),
            Ba.d_2.w(0, 1, composer)
        )
        val arrangement = i3.d_2.c
        val alignment = K3.b_2.a_2.m
        val columnPolicy = i3.s_2.a(arrangement, alignment, composer, 0)
        val compositeKey = composer.E()
        val locals = composer.z()
        val materialized = androidx.compose.ui.e_2.c(columnModifier, composer)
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
        val setMeasurePolicy = j4.e_2.a_2.f
        p8.b_2.h(columnPolicy, setMeasurePolicy, composer)
        val setLocals = j4.e_2.a_2.e_4
        p8.b_2.h(locals, setLocals, composer)
        val setCompositeKey = j4.e_2.a_2.g
        if (composer.m() || composer.f() != compositeKey) {
            R3.N_2.g(compositeKey, composer, compositeKey, setCompositeKey)
        }
        val setModifier = j4.e_2.a_2.d_4
        p8.b_2.h(materialized, setModifier, composer)

        // isActive is read once here for the top bar; OpenSheetAction gets the holder itself and
        // so sees later values.
        val isActiveValue = isActive.value as Boolean
        val title = h0_2.r(2131689749, composer)
        composer.L(-1297879386)
        // Kotlin's or is not short-circuiting, so K is evaluated for both launcher and request on
        // every pass.
        val requestChanged = composer.K(launcher) or composer.K(request)
        var onRequest = composer.f()
        val empty = k_2.a_2.a
        if (requestChanged || onRequest === empty) {
            onRequest = { request.start(launcher) }
            composer.D(onRequest)
        }
        composer.C()
        composer.L(-1297879444)
        val submitChanged = composer.K(onQueryChange) or composer.K(text)
        var onSubmit = composer.f()
        if (submitChanged || onSubmit === empty) {
            // text.value is read when the click happens, not when the lambda is built, so the
            // latest query is submitted.
            onSubmit = { onQueryChange(text.value as String) }
            composer.D(onSubmit)
        }
        composer.C()
        // OpenSheetAction is built anew on every invocation rather than cached like the other
        // callbacks.
        val openSheet = OpenSheetAction(scope, sheetState, onSheetToggle, isActive, text, pendingEvent)
        EnhancementScreenParts.topBar(
            title, showFirstAction, isActiveValue, onBack,
            onRequest as () -> Unit, onSubmit as () -> Unit, openSheet, null, composer, 0
        )
        J2.K_2.b(isBusy.value as Boolean, J2.H_2.a_2(h0_2.r(2131690022, composer)), null, composer, 0)
        val currentText = text.value as String
        val currentEstimate = estimateTime.value as w1.a_2
        val offline = isOffline.value as Boolean
        // isError is true only when the request state is an o2.f_2.a_2 instance.
        val isError = requestState.value as o2.f_2 is o2.f_2.a_2
        // The retry lambda is not cached; it is recreated each pass and forwards to
        // viewModel.onRetry.
        EnhancementScreenParts.body(
            currentText, currentEstimate, isError, offline,
            processState.value as Q_2, { viewModel.onRetry() }, composer, 0
        )

        // Bottom area with the process button
        val innerModifier = H5.e_2.d(androidx.compose.foundation.layout.i_2.d(modifierCompanion, 1.0f), 1.0f)
        // The inner node reuses the outer arrangement, alignment, constructor and setters, and
        // only the modifier differs.
        val innerPolicy = i3.s_2.a(arrangement, alignment, composer, 0)
        val innerKey = composer.E()
        val innerLocals = composer.z()
        val innerMaterialized = androidx.compose.ui.e_2.c(innerModifier, composer)
        if (composer.u() !is y3.d_2) {
            Ba.d_2.t()
        }
        composer.s()
        if (composer.m()) {
            composer.v(constructor)
        } else {
            composer.B()
        }
        p8.b_2.h(innerPolicy, setMeasurePolicy, composer)
        p8.b_2.h(innerLocals, setLocals, composer)
        if (composer.m() || composer.f() != innerKey) {
            R3.N_2.g(innerKey, composer, innerKey, setCompositeKey)
        }
        p8.b_2.h(innerMaterialized, setModifier, composer)
        val processChanged = composer.K(processState.value as Q_2)
        var isProcessing = composer.f()
        if (processChanged || isProcessing === empty) {
            // processing is true when the state equals P_2.a or is any M_2. It is recomputed only
            // when K reports a change for the state value or the slot is empty.
            isProcessing = processState.value as Q_2 == app.ui3.P_2.a || processState.value as Q_2 is app.ui3.M_2
            composer.D(isProcessing)
        }
        val processing = isProcessing as Boolean
        // The button uses the same string id as the title unless processing, when it switches to
        // 2131689642.
        val buttonText = if (processing) 2131689642 else 2131689749
        val tween = c3.m_2.d(200, 0, c3.D_2.a, 2)
        composer.L(1911061396)
        var initialOffset = composer.f()
        // The offset lambda is stored once, only when the slot is empty, and returns its input
        // unchanged, so a height of 48 maps to 48.
        if (initialOffset === empty) {
            initialOffset = { height: Int -> height }
            composer.D(initialOffset)
        }
        composer.C()
        // ProcessButtonContent receives the processing flag and the chosen string id, so its label
        // follows the cached processing result.
        A1.k_2.c(
            0L,
            k0_2.n(tween, initialOffset as (Int) -> Int),
            G3.b_2.c(-1047117484, ProcessButtonContent(processing, viewModel, buttonText), composer),
            composer,
            384
        )
        composer.J()

        composer.L(-1733070207)
        // The sheet block is composed only while sheetState.a() returns true.
        if (sheetState.a()) {
            // SheetContent gets the same pendingEvent holder passed to OpenSheetAction above,
            // together with onDismiss, onSheetToggle and sheetState.
            W_2.b(
                sheetState, null, false, false, 0.0f, null, 0L, 0L, 0L, null, c.y_2.a(3, false), null,
                G3.b_2.c(-722930617, SheetContent(pendingEvent, onDismiss, onSheetToggle, viewModel, sheetState, context), composer),
                composer, 3464, 384, 3058
            )
        }
        composer.C()
        composer.J()
    }
}
