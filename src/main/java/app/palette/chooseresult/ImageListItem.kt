package app.palette.chooseresult

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.image.AsyncImage
import app.ui.widgets.ResourceImage
import java.io.File

class ImageListItem(
    val items: List<ImagePathData>,
    val showLoading: Boolean,
    val listState: Any,
    val hasError: Boolean,
    val onRetry: (Int) -> Unit,
    val retryState: State<Int>,
    val showEmpty: Boolean,
    val showFallback: Boolean
) : Function4<Any, Int, Composer, Int, Unit> {
    /**
     * Item content for a lazy list: an existing file shows the image, otherwise it falls back in
     * turn to the retry or error action, the loading indicator, the fallback image or nothing.
     */
    override fun invoke(
        scope: Any,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the caller has not settled scope's change bits, query the composer directly: 4
        // means changed, 2 means unchanged. Bits 16 and 32 play the same part for index.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 146 means both parameters are unchanged and the last bit is clear; only then may the
        // item skip.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val imageData = items[index]
        composer.startReplaceGroup(-1851975187)
        val columnModifier = BoxScopeInstance.align(
            androidx.compose.foundation.layout.c_2.a(androidx.compose.foundation.layout.i_2.d(Modifier, 1f), 1f),
            Alignment.Center
        )
        val measurePolicy = columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = androidx.compose.ui.e_2.c(columnModifier, composer)
        // The node can only be emitted through an Applier; anything else is rejected.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A node is created when first inserted and reused on later recompositions.
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        // The key hash is stored, and pushed to the node, only on insertion or when it differs
        // from the last value.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

        composer.startReplaceGroup(132044160)
        composer.startReplaceGroup(-2073951451)
        // Every branch ends exactly the groups it opened before endNode; changing a branch means
        // rebalancing these calls.
        if (File(imageData.imagePath).exists()) {
            AsyncImage(imageData.imagePath, null, androidx.compose.foundation.layout.i_2.c(Modifier, 1f), null, null, null, 0f, null, composer, 432, 2040)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        } else {
            composer.endReplaceGroup()
            composer.startReplaceGroup(-2073940185)
            if (showLoading) {
                composer.startReplaceGroup(-1320572029)
                val retryChanged = composer.changed(onRetry) or composer.changed(retryState)
                var retryAction = composer.rememberedValue()
                if (retryChanged || retryAction === Composer.Empty) {
                    // Rebuilt when onRetry or retryState changes, so a retry acts on the current
                    // state.
                    retryAction = RetryAction(onRetry, retryState)
                    composer.updateRememberedValue(retryAction)
                }
                composer.endReplaceGroup()
                ImageAction(listState, hasError, retryAction as () -> Unit, composer, 0)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else {
                composer.endReplaceGroup()
                composer.startReplaceGroup(-2073926158)
                if (showEmpty) {
                    LoadingIndicator(androidx.compose.foundation.layout.i_2.j(Modifier, 100), composer, 6)
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-2073920547)
                    if (showFallback) {
                        ResourceImage(2131165517, null, androidx.compose.foundation.layout.i_2.j(Modifier, 140), null, null, 0f, null, composer, 432, 120)
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    } else {
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                }
            }
        }
        composer.endNode()
        composer.endReplaceGroup()
    }
}
