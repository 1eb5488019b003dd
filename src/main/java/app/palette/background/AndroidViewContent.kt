/*
 * Composable content that sizes and hosts an Android view for the image at imagePath inside a
 * ConstraintsScope. Each call that is not skipped finds the largest box with a fixed
 * width-to-height ratio that fits the scope and packs it into one Long. It turns that into a
 * Modifier, creates a view through ViewFactory, and hands the view, the modifier and a remembered
 * ViewUpdater to the view-interop call.
 */
package app.palette.background

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.geometry.SizeFactory
import app.interop.ViewUpdater
import app.layout.ConstraintsScope
import app.ui.common.ViewFactory
import app.units.SizePacking

class AndroidViewContent(
    private val context: Context,
    private val imagePath: String
) : Function3<ConstraintsScope, Composer, Int, Unit>{
    override fun invoke(
        boxScope: ConstraintsScope,
        composer: Composer,
        changed: Int
    ) {
        composer.run {
            // If the caller left the scope's change bit unknown, the composer is asked and 4
            // (changed) or 2 (same) is recorded; the body is skipped only when the scope is
            // unchanged and the composer allows skipping.
            if ((((changed and 14) == 0).let { if (it) changed or (if (composer.changed(boxScope)) 4 else 2) else changed } and 91) == 18 && skipping) {
                skipToGroupEnd()
            } else {
                // Fit the largest size with a fixed width/height ratio into the available space
                val j: Long =
                    if (0.5606936f > (boxScope.width() / boxScope.height())) {
                        SizeFactory.size(
                            boxScope.width(),
                            (boxScope.width() / 0.5606936f)
                        )
                    } else {
                        SizeFactory.size((boxScope.height() * 0.5606936f), boxScope.height())
                    }

                val fill: FillElement = androidx.compose.foundation.layout.i_2.a
                val modifier = androidx.compose.foundation.layout.i_2.k(
                    Modifier,
                    SizePacking.width(j),
                    SizePacking.height(j)
                )

                val view = ViewFactory(
                    context,
                    3,
                    imagePath
                )
                // The updater is created once and kept in the slot table with no key, so every
                // later recomposition reuses the same instance.
                startReplaceableGroup(-895426055)
                val y = rememberedValue()
                val update = (if (y === Composer.Empty) {
                    ViewUpdater(10).also { updateRememberedValue(it) }
                }
                else {
                    y
                }) as (Any) -> Unit
                endReplaceableGroup()

                androidx.compose.ui.viewinterop.a_2.b(
                    view,
                    modifier,
                    update,
                    composer,
                    0,
                    0
                )
            }

        }

    }
}
