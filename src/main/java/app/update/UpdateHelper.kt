package app.update

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.analytics.AppEvent
import app.analytics.EventHandler

/** Sends the user to the app's store page, where a newer version is installed. */
class UpdateHelper {
    fun checkForUpdate(context: Context, eventHandler: EventHandler) {
        eventHandler.logEvent(AppEvent("check_update"))
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No store app: the store's web page instead.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}

@Composable
fun rememberUpdateHelper(): UpdateHelper = remember { UpdateHelper() }
