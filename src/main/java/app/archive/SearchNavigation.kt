/*
 * Navigation helpers for the search screen. Both helpers pop the search off the back stack;
 * openViewer first leaves the chosen id in the previous entry's saved state.
 */
package app.archive

import androidx.navigation.NavHostController

/** Leaves the text-to-speech search for the screen that opened it. */
internal fun NavHostController.back() {
    popBackStack()
}

/**
 * Opens the found file: goes back to the archive that opened the search and hands it the file's
 * id under "selectedFileId" (the archive shows that file).
 */
internal fun NavHostController.openViewer(id: Int) {
    // The id is set before popping, because the target entry is only reachable as the previous
    // entry until the pop. With no previous entry, nothing is handed over.
    previousBackStackEntry?.savedStateHandle?.set("selectedFileId", id)
    popBackStack()
}
