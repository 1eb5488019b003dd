package ai.ralrevia.app.features.meltevex.data.client

import app.meltevex.MeltevexLocalDataSource
import app.meltevex.MeltevexRemoteDataSource
import app.login.LoginRepository
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import app.utils.ratelimit.RateLimiter
import okhttp3.sse.EventSource

/**
 * Supplies the collaborators for this client package. Go by each getter's return type when wiring,
 * since several names do not match what they return.
 */
internal interface MeltevexClientDependencies {
    fun getMessageSender(): MeltevexMessageSender.Factory
    fun getStreamApi(): MeltevexLocalDataSource
    fun getHttpClient(): LoginRepository
    fun getStateStore(): MeltevexRemoteDataSource
    fun getChatRepository(): EventHandler
    fun getSessionStore(): MeltevexMessageProcessor.Factory
    fun getUsageTracker(): RateLimiter.RateLimiterFactory
    fun getRequestLogger(): NetworkHandler
    fun getEventSourceFactory(): EventSource.Factory
    fun getSettings(): NetworkStatusTracker
}
