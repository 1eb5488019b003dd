package app.cyraro.request

import android.app.Application
import app.cyraro.data.CyraroRepository
import app.files.FileLocator
import app.rating.RatingPreferences
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import app.utils.ratelimit.RateLimiter.RateLimiterFactory
import app.analytics.EventHandler
import dagger.Lazy

/**
 * Services are wrapped in Lazy, so none is built until its value is first read; the two factories
 * are held directly and need no deferral. The application component (AppComponent) provides them.
 */
internal interface CyraroRequestManagerDependencies {
    fun lazyNetworkStatusTracker(): Lazy<NetworkStatusTracker>
    fun lazyAnalyticsSender(): Lazy<EventHandler>
    fun lazyNetworkHandler(): Lazy<NetworkHandler>
    fun lazyApplication(): Lazy<Application>
    fun lazyCyraroRepository(): Lazy<CyraroRepository>
    fun lazyFileOperationHelper(): Lazy<FileLocator>
    fun rateLimiterFactory(): RateLimiterFactory
    fun getKeyedPreferenceHelperFactory(): RatingPreferences.Factory
}
