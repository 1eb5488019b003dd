package palette.enhancement.start

import androidx.compose.animation.AnimatedVisibilityScope as U_2
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.IconButton
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer as k_2

/**
 * Top bar action row: optional first action, submit, and a menu button that opens the sheet.
 */
class HomeAnimatedContent(
    private val isActive: Boolean,
    private val onBack: () -> Unit,
    private val onSubmit: () -> Unit,
    private val isVisible: OpenSheetAction
) : (U_2, k_2, Int) -> Unit {

    override fun invoke(animatedScope: U_2, composer: k_2, changed: Int) {
        val alignment = androidx.compose.ui.Alignment.CenterVertically
        val modifierCompanion = androidx.compose.ui.Modifier
        // 48 is the changed-flags value passed to the row policy call.
        val rowPolicy = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, alignment, composer, 48)
        val compositeKey = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(modifierCompanion)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier !is androidx.compose.runtime.Applier<*>) {
            androidx.compose.runtime.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKey) {
            composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(-1715017962)
        val empty = k_2.Empty
        // First action is composed only when isActive is true; the group keeps slot positions
        // stable either way.
        if (isActive) {
            composer.startReplaceGroup(-1329130639)
            val backChanged = composer.changed(onBack)
            var onBackClick = composer.rememberedValue()
            // Each click lambda is remembered and rebuilt only when its captured callback changes.
            if (backChanged || onBackClick === empty) {
                onBackClick = { onBack() }
                composer.updateRememberedValue(onBackClick)
            }
            composer.endReplaceGroup()
            // 24576 and 14 are the changed and default flag masks for the icon button call.
            IconButton(onBackClick as () -> Unit, null, false, null, TopBarIcons.firstActionIcon, composer, 24576, 14)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1329130077)
        val submitChanged = composer.changed(onSubmit)
        var onSubmitClick = composer.rememberedValue()
        if (submitChanged || onSubmitClick === empty) {
            onSubmitClick = { onSubmit() }
            composer.updateRememberedValue(onSubmitClick)
        }
        composer.endReplaceGroup()
        IconButton(onSubmitClick as () -> Unit, null, false, null, TopBarIcons.secondActionIcon, composer, 24576, 14)
        composer.startReplaceGroup(-1329129557)
        val sheetChanged = composer.changed(isVisible)
        var onMenuClick = composer.rememberedValue()
        if (sheetChanged || onMenuClick === empty) {
            // Invokes the sheet action at click time rather than during composition.
            onMenuClick = { isVisible() }
            composer.updateRememberedValue(onMenuClick)
        }
        composer.endReplaceGroup()
        IconButton(onMenuClick as () -> Unit, null, false, null, TopBarIcons.menuIcon, composer, 24576, 14)
        // Closes the row node opened above.
        composer.endNode()
    }
}
