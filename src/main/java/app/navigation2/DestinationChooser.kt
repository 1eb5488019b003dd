/*
 * Wraps the app-level NavHostController so that the photo editor leaves by popping one entry off
 * that controller's back stack.
 */
package app.navigation2

import androidx.navigation.NavHostController

/** Leaves the photo editor's nested host through the app's navigation graph. */
class DestinationChooser(private val navController: NavHostController) {
    /** Back from the editor's home or from a filter: the screen before the photo editor. */
    fun back() {
        navController.popBackStack()
    }
}
