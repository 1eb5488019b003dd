package palette.enhancement.start

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import android.content.Context
import androidx.compose.animation.slideInVertically
import bottomsheet.ViraBottomSheet
import bottomsheet.ViraBottomSheetState as b0_2
import androidx.compose.foundation.layout.PaddingValues as m0_2
import app.ui3.Q_2
import androidx.compose.runtime.State as I_2
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.MutableState as p0_2
import androidx.compose.runtime.MutableState as w0_2

/**
 * Body of a scaffold-style slot: receives the content padding and lays out a column with the top
 * bar, body, bottom button and an optional bottom sheet.
 */
class PaletteEnhancementContent(
    private val showFirstAction: Boolean,
    private val onBack: () -> Unit,
    private val launcher: E2.d_2,
    private val request: LaunchRequest,
    private val onQueryChange: (String) -> Unit,
    private val text: I_2,
    private val sheetState: b0_2,
    private val isActive: p0_2,
    private val scope: kotlinx.coroutines.CoroutineScope,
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
        // If the caller did not mark the padding as static, compare it now; 4 means changed, 2
        // means unchanged, stored in the low bits.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(contentPadding)) 4 else 2) else changed
        // Skip recomposition only when no tracked input changed and the composer allows skipping.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifierCompanion = androidx.compose.ui.Modifier
        val columnModifier = modifierCompanion
            .padding(contentPadding)
            .fillMaxSize(1.0f)
            .verticalScroll(
            androidx.compose.foundation.rememberScrollState(0, composer, 0, 1)
        )
        val arrangement = androidx.compose.foundation.layout.Arrangement.Top
        val alignment = androidx.compose.ui.Alignment.Start
        val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment, composer, 0)
        val compositeKey = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(columnModifier)
        val constructor = ComposeUiNode.Constructor
        // The node must be created under the expected applier; otherwise the guard call fails
        // fast.
        if (composer.applier !is androidx.compose.runtime.Applier<*>) {
            androidx.compose.runtime.invalidApplier()
        }
        composer.startReusableNode()
        // First composition inserts a new node; later passes reuse the existing one.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(locals, setLocals)
        val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
        // Composite key is written only on insert or when it differs, avoiding redundant updates.
        if (composer.inserting || composer.rememberedValue() != compositeKey) {
            composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(materialized, setModifier)

        val isActiveValue = isActive.value as Boolean
        val title = stringResource(2131689749, composer, 0)
        composer.startReplaceGroup(-1297879386)
        // The launch lambda is rebuilt only when launcher or request changes, or on first
        // composition when the slot holds the empty marker.
        val requestChanged = composer.changed(launcher) or composer.changed(request)
        var onRequest = composer.rememberedValue()
        val empty = k_2.Empty
        if (requestChanged || onRequest === empty) {
            onRequest = { request.start(launcher) }
            composer.updateRememberedValue(onRequest)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1297879444)
        val submitChanged = composer.changed(onQueryChange) or composer.changed(text)
        var onSubmit = composer.rememberedValue()
        if (submitChanged || onSubmit === empty) {
            // Reads text at click time, so the latest query is sent rather than the value captured
            // at composition.
            onSubmit = { onQueryChange(text.value as String) }
            composer.updateRememberedValue(onSubmit)
        }
        composer.endReplaceGroup()
        val openSheet = OpenSheetAction(scope, sheetState, onSheetToggle, isActive, text, pendingEvent)
        EnhancementScreenParts.topBar(
            title, showFirstAction, isActiveValue, onBack,
            onRequest as () -> Unit, onSubmit as () -> Unit, openSheet, null, composer, 0
        )
        J2.K_2.b(isBusy.value as Boolean, J2.H_2.a_2(stringResource(2131690022, composer, 0)), null, composer, 0)
        val currentText = text.value as String
        val currentEstimate = estimateTime.value as w1.a_2
        val offline = isOffline.value as Boolean
        // Error means the request state is the a_2 subtype; any other state shows no error.
        val isError = requestState.value as o2.f_2 is o2.f_2.a_2
        EnhancementScreenParts.body(
            currentText, currentEstimate, isError, offline,
            processState.value as Q_2, { viewModel.onRetry() }, composer, 0
        )

        // Bottom area with the process button
        val innerModifier = H5.e_2.d(modifierCompanion.fillMaxWidth(1.0f), 1.0f)
        val innerPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment, composer, 0)
        val innerKey = composer.compoundKeyHash
        val innerLocals = composer.currentCompositionLocalMap
        val innerMaterialized = composer.materializeModifier(innerModifier)
        if (composer.applier !is androidx.compose.runtime.Applier<*>) {
            androidx.compose.runtime.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != innerKey) {
            composer.updateRememberedValue(innerKey); composer.apply(innerKey, setCompositeKey)
        }
        Updater<ComposeUiNode>(composer).set(innerMaterialized, setModifier)
        val processChanged = composer.changed(processState.value as Q_2)
        var isProcessing = composer.rememberedValue()
        if (processChanged || isProcessing === empty) {
            // Processing is true when the state equals P_2.a or is any M_2; cached until
            // processState changes.
            isProcessing = processState.value as Q_2 == app.ui3.P_2.a || processState.value as Q_2 is app.ui3.M_2
            composer.updateRememberedValue(isProcessing)
        }
        val processing = isProcessing as Boolean
        // Button label switches between two string resources depending on processing.
        val buttonText = if (processing) 2131689642 else 2131689749
        // Animation lasts 200 ms with no delay.
        val tween = androidx.compose.animation.core.tween<androidx.compose.ui.unit.IntOffset>(200, 0, androidx.compose.animation.core.FastOutSlowInEasing)
        composer.startReplaceGroup(1911061396)
        var initialOffset = composer.rememberedValue()
        if (initialOffset === empty) {
            // Offset equals the full height, so the content slides in from one whole height away;
            // remembered once since it captures nothing.
            initialOffset = { height: Int -> height }
            composer.updateRememberedValue(initialOffset)
        }
        composer.endReplaceGroup()
        A1.k_2.c(
            0L,
            slideInVertically(tween, initialOffset as (Int) -> Int),
            androidx.compose.runtime.internal.composableLambda(composer, -1047117484, true, ProcessButtonContent(processing, viewModel, buttonText)),
            composer,
            384
        )
        // Closes the inner node; the sheet below belongs to the outer column.
        composer.endNode()

        composer.startReplaceGroup(-1733070207)
        // The sheet is composed only while its state reports visible, so it leaves composition
        // when hidden.
        if (sheetState.isVisible) {
            ViraBottomSheet(
                sheetState, null, false, false, 0.0f, null, 0L, 0L, 0L, null, bottomsheet.ViraBottomSheetDefaults.properties(dismissOnClickOutside = false), null,
                androidx.compose.runtime.internal.composableLambda(composer, -722930617, true, SheetContent(pendingEvent, onDismiss, onSheetToggle, viewModel, sheetState, context)),
                composer, 3464, 384, 3058
            )
        }
        composer.endReplaceGroup()
        // Closes the outer column node opened above.
        composer.endNode()
    }
}
