/*
 * States for a delete flow: a permission-denied marker, or a confirmation carrying source and
 * result image paths plus the ImageSource.
 */
package app.ui.dialog3

import app.palette.ui.ImageSource
import app.palette.ui.saverOf

sealed interface DeleteState {
    data object FileAccessPermissionDenied : DeleteState
    data class DeleteConfirmation(
        val sourceImagePath : String ,
        val resultImagePath : String  ,
        val source          : ImageSource ,
    ) : DeleteState

    companion object {
        /**
         * Flattens a confirmation to [sourceImagePath, resultImagePath, source name] and rebuilds
         * it by index, restoring source via ImageSource.valueOf; FileAccessPermissionDenied and
         * null both save as an empty list and come back as null.
         */
        val saver = saverOf(
            { state : DeleteState? ->
                when (state) {
                    is DeleteConfirmation -> listOf(state.sourceImagePath, state.resultImagePath, state.source.name)
                    else                  -> emptyList()
                }
            },
            { saved : List<String> ->
                if (saved.isEmpty()) null
                else DeleteConfirmation(saved[0], saved[1], ImageSource.valueOf(saved[2]))
            },
        )
    }
}
