/*
 * Models the possible contents of a bottom sheet as a closed set of states, each fixing three
 * flags for title, body and actions. The two error states carry only a string resource id and set
 * all flags false; the other four set all flags true.
 */
package app.colorpicker

import app.gallery.RouteMapperLambda
import app.saver.SaveLambda
import java.util.ArrayList

internal sealed class BottomSheetState(
    val hasTitle: Boolean,
    val hasBody: Boolean,
    val hasActions: Boolean
) {
    /**
     * The continuable and not-continuable errors have the same fields and flags, so only the type
     * tells them apart.
     */
    data class ContinuableExecutionalError(val descriptionResId: Int) :
        BottomSheetState(false, false, false)

    data class NotContinuableExecutionalError(val descriptionResId: Int) :
        BottomSheetState(false, false, false)

    data object ColorSelector :
        BottomSheetState(true, true, true)

    data class DeleteConfirmation(val imagePaths: ArrayList<String>) :
        BottomSheetState(true, true, true)

    data object RandomPromptConfirmation :
        BottomSheetState(true, true, true)

    data object PromptHistory :
        BottomSheetState(true, true, true)

    companion object {
        val stateSaver = A1.k_2.K(
            SaveLambda(1),
            RouteMapperLambda(9)
        )
    }
}
