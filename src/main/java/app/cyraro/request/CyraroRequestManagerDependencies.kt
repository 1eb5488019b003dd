package app.cyraro.request

import android.app.Application
import app.cyraro.data.CyraroRepository
import app.files.FileLocator
import app.rating.RatingPreferences
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import app.utils.ratelimit.RateLimiterFactory
import app.analytics.EventHandler
/**
 * Services are wrapped in Lazy, so none is built until its value is first read; the two factories
 * are held directly and need no deferral.
 */
interface CyraroRequestManagerDependencies {
    val imageRequestManagerProvider: Lazy<NetworkStatusTracker>
    val archiveStoreProvider: Lazy<EventHandler>
    val okHttpClientProvider: Lazy<NetworkHandler>
    val applicationProvider: Lazy<Application>
    val requestRepositoryProvider: Lazy<CyraroRepository>
    val downloadManagerProvider: Lazy<FileLocator>
    val imageCanonicalizationFactory: RateLimiterFactory
    val enhancedImageAnalyzerFactory: RatingPreferences.Factory
}
