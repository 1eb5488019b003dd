/*
 * Redoes one step in two separate histories, the helper's action stack and the store's result path
 * lists. Each half checks on its own whether it has anything to redo.
 */
package app.palette.changebackground

class RedoResultJob(
    private val viewModel: PaletteChangeBackgroundActionViewModel
) {

    suspend fun run() {

        // Redo the last undone action, if there is one.
        if (viewModel.undoRedoHelper.canRedo.value) {
            // The newest undone action, at the end of redoStack, is popped and appended to a copy
            // of actions to form actionsState.
            val item = viewModel.undoRedoHelper.redoStack.value.last()
            viewModel.undoRedoHelper.redoStack.value =
                viewModel.undoRedoHelper.redoStack.value.dropLast(
                    n = 1
                )

            viewModel.undoRedoHelper.actionsState.value =
                viewModel.undoRedoHelper.actions.toMutableList()
                    .apply {
                        add(
                            element = item
                        )
                    }

            viewModel.undoRedoHelper.actions.lastOrNull()?.let {
                viewModel.undoRedoHelper.events.emit(
                    value = it
                )
            }
        }

        // Then move the last undone result path back to the results.
        with(viewModel.store) {
            val result = stateFlow.value.resultPathsList.toMutableList()
            val undone = stateFlow.value.undoneResultPathsList.toMutableList()

            // For example, results [a, b] and undone [c, d] become [a, b, d] and [c]; with no
            // undone paths nothing is written.
            val nextResult = undone.removeLastOrNull()

            if (nextResult != null) {

                result.add(
                    element = nextResult
                )

                viewModel.store.update(
                    value = viewModel.store.stateBuilder()
                        .apply {
                            // Clearing first keeps addAll from duplicating entries already in the
                            // builder.
                            clearResultPaths()
                            clearUndoneResultPaths()
                            addAllResultPaths(result)
                            addAllUndoneResultPaths(undone)
                        }
                        .build()
                )
            }
        }
    }
}
