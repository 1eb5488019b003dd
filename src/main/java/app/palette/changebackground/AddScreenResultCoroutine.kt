/*
 * Records a newly produced image path as a result. It appends the path to the in-memory result
 * list, empties the second list, and sends the newest result on the event channel. It then
 * rewrites the stored result paths and clears the undone paths.
 */
package app.palette.changebackground

class AddScreenResultCoroutine(
    private val viewModel: PaletteChangeBackgroundActionViewModel,
    private val imagePath: String
) {
    suspend operator fun invoke() {
        val resultHolder = viewModel.undoRedoHelper

        val result = ChangeBackgroundResult(
            path = imagePath,

            )
        resultHolder.actionsFlow.value = emptyList()
        // The list is copied, appended to and assigned back, so the holder receives a new list
        // value instead of an in-place change.
        val currentList = resultHolder.actionsState.value.toMutableList()
        currentList.add(result)
        resultHolder.actionsState.value = currentList

        val actions = resultHolder.actionsState.value

        actions.lastOrNull()?.let { lastAction ->
            resultHolder.events.send(lastAction)
        }
        viewModel.store.edit {

            clearResultPaths()
            clearUndoneResultPaths()
            // The existing paths are read from stateFlow before imagePath is appended, e.g. stored
            // [a, b] becomes [a, b, imagePath] after the clear.
            val existingPaths = viewModel.store.stateFlow.value.resultPathsList
            addAllResultPaths(existingPaths + imagePath)

        }
    }

}
