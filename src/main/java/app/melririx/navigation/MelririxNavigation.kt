/*
 * Navigates to the Melririx screens by filling the placeholders of the MediaRoutes templates.
 */
package app.melririx.navigation

import androidx.navigation.NavController
import app.media.MediaRoutes

/** Opens the details of the converted file [id] (MediaRoutes.DetailScreen). */
fun NavController.navigateToMelririxDetail(id: Int) {
    navigate(MediaRoutes.DetailScreen.route.replace("{id}", id.toString()))
}

/** Opens the new-audio screen with no file chosen yet (MediaRoutes.FileScreen, filePath "null"). */
fun NavController.navigateToMelririxNewFile() {
    // The filePath placeholder gets the literal text "null", not a Kotlin null.
    navigate(MediaRoutes.FileScreen.route.replace("{filePath}", "null"))
}
