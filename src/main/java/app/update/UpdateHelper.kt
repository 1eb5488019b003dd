/*
 * Logs an event, then opens the store page with a view intent; rememberUpdateHelper keeps one
 * instance per call site across recompositions.
 */
package app.update

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.analytics.AppEvent
import app.analytics.EventHandler

/**
 * Sends the user to the app's store page (Myket, as the new-version notification does), where a
 * newer version is installed.
 */
class UpdateHelper {
    fun checkForUpdate(context: Context, eventHandler: EventHandler) {
        // Logged before the launch, so the event is sent even when no app can open the link.
        eventHandler.logEvent(AppEvent("check_update"))
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context,
        // start the page.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://myket.ir/app/ai.ralrevia.app"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app opens web links; nothing to update with.
        }
    }
}

@Composable
fun rememberUpdateHelper(): UpdateHelper = remember { UpdateHelper() }
