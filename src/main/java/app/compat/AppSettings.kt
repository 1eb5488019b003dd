/*
 * Sends the user to this app's page in the system settings.
 */
package app.compat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system's details screen of this app (where the user grants a denied permission), as
 * `CoroutinesRoom.openAppSettings` does; started from the activity, so no new-task flag.
 */
fun Activity.openAppSettings() {
    // The package URI names this app, so the settings screen opens on its details page rather than
    // on an app list.
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    )
}
