/*
 * Builds the channel object only and does not register it; the caller hands it to the
 * NotificationManager, and no channel may be built below API 26.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The app's one notification channel, "vira" (the id every notification names), shown to the
 * user as "ویرا" with the default importance, as the launcher's push service makes it too.
 */
object ChannelBuilder {
    /**
     * NotificationChannel exists only from API 26, so a caller checks Build.VERSION.SDK_INT before
     * calling.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun build(): NotificationChannel =
        NotificationChannel("vira", "ویرا", NotificationManager.IMPORTANCE_DEFAULT)
}
