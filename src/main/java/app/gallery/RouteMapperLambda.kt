/*
 * Small mappers selected by kind: bucket id keys, a rightward 300 ms slide, a two-column span,
 * zoom coordinates as a vector, popUpTo and navigation options, a mime filter, keyword labels,
 * text field restoring and sheet-type decoding. Unknown kinds return Unit.
 */
package app.gallery

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.mediastore.MediaStoreBucket

class RouteMapperLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> (p as MediaStoreBucket).bucketId
        1 -> (p as AnimatedContentTransitionScope<*>).slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Right,
            tween(300),
        )
        2 -> GridItemSpan(2)
        3 -> { val z = p as ZoomState; AnimationVector2D(z.x, z.y) }
        4 -> { val b = p as PopUpToBuilder
            b.inclusive = true
            b.saveState = true }
        // True when the lowercased type is outside the list: image/png gives true, IMAGE/GIF gives
        // false.
        5 -> (p as String).lowercase() !in listOf("image/gif", "image/avif", "image/jp2", "image/tiff")
        6 -> (p as Keyword).label
        7 -> (p as NavOptionsBuilder).popUpTo(ChatRoute.AssistantChatRoute.instance, NavigationEvent(4))
        8 -> { val raw = (p as List<*>)[0]
            // A saved value of false or null restores an empty TextFieldValue.
            val inner = if (raw == false || raw == null) null else TextFieldValue.Saver.restore(raw) as TextFieldValue
            TextFieldState(inner ?: TextFieldValue()) }
        9 -> { val coded = p as Map<*, *>
            val type = coded["type"]
            when {
                type == "PromptHistory" -> PaletteSheetType.PromptHistory
                type == "RandomPromptConfirmation" -> PaletteSheetType.RandomPromptConfirmation
                type == "ColorSelector" -> PaletteSheetType.ColorSelector
                // descriptionResId goes through toString and then toInt, so 12 and "12" both work,
                // while a missing key throws NumberFormatException.
                type == "NotContinuableExecutionalError" -> PaletteSheetType.NotContinuableExecutionalError(coded["descriptionResId"].toString().toInt())
                type == "ContinuableExecutionalError" -> PaletteSheetType.ContinuableExecutionalError(coded["descriptionResId"].toString().toInt())
                // Keeps String values whose keys start with path_, case-sensitively, in key
                // iteration order. Non-String keys throw, and non-String values are dropped.
                type == "DeleteConfirmation" -> PaletteSheetType.DeleteConfirmation(
                    coded.keys
                        .filter { (it as String).startsWith("path_", false) }
                        .mapNotNullTo(ArrayList()) { coded[it] as? String },
                )
                else -> throw IllegalStateException("Unknown type")
            } }
        else -> Unit
    }
}
