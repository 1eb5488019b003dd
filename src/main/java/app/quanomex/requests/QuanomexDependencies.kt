/*
 * Declares what the request code needs from its host: a context plus lazily created network status
 * tracker, event handler, network handler, file cache and repository, each unwrapped with
 * Lazy.get() only when first used.
 */
package app.quanomex.requests

import android.content.Context
import app.quanomex.dao.QuanomexRepository
import app.files.FileCache
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import app.analytics.EventHandler
import dagger.Lazy

interface QuanomexDependencies {
    /**
     * JvmName renames the JVM getter of each Lazy property, and the Suppress lets that annotation
     * stand on an interface member.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("lazyNetworkStatusTracker")
    val networkStatusTracker: Lazy<NetworkStatusTracker>

    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("lazyAnalyticsSender")
    val eventHandler: Lazy<EventHandler>

    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("lazyNetworkHandler")
    val networkHandler: Lazy<NetworkHandler>

    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("lazyFileCache")
    val fileCache: Lazy<FileCache>

    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("lazyConversationRepository")
    val repository: Lazy<QuanomexRepository>

    val context: Context
}
