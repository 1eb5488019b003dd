package app.quanomex.requests

import android.content.Context
import app.quanomex.dao.QuanomexRepository2
import app.files.FileCache
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import app.analytics.EventHandler
import kotlin.Lazy

/**
 * Services are wrapped in Lazy so each is created only when a request first needs it; context is
 * needed immediately.
 */
interface QuanomexDependencies {
    val networkStatusTracker: Lazy<NetworkStatusTracker>

    val eventHandler: Lazy<EventHandler>

    val networkHandler: Lazy<NetworkHandler>

    val fileCache: Lazy<FileCache>

    val repository: Lazy<QuanomexRepository2>

    val context: Context
}
