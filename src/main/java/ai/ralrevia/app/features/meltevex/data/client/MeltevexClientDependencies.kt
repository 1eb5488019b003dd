/*
 * Declares a Hilt entry point on the singleton component, through which code outside injection can
 * fetch the Meltevex client's factories, data sources, login, analytics and network helpers from
 * the app graph.
 */
package ai.ralrevia.app.features.meltevex.data.client

import app.meltevex.MeltevexLocalDataSource
import app.meltevex.MeltevexRemoteDataSource
import app.login.LoginRepository
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import app.utils.ratelimit.RateLimiter
import app.analytics.EventHandler
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.sse.EventSource

/**
 * Supplies the collaborators of the Meltevex chat client; the app component implements it.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface MeltevexClientDependencies {
    /**
     * Sender, processor, rate limiter and event source come as factories, so the caller constructs
     * those objects itself.
     */
    fun getMeltevexMessageSenderFactory(): MeltevexMessageSender.Factory
    fun getMeltevexLocalDataSource(): MeltevexLocalDataSource
    fun getLoginRepository(): LoginRepository
    fun getMeltevexRemoteDataSource(): MeltevexRemoteDataSource
    fun getAnalyticsSender(): EventHandler
    fun getMeltevexMessageProcessorFactory(): MeltevexMessageProcessor.Factory
    fun getRateLimiterFactory(): RateLimiter.RateLimiterFactory
    fun getNetworkHandler(): NetworkHandler
    /**
     * OkHttp's factory for opening server-sent-event connections.
     */
    fun getEventSourceFactory(): EventSource.Factory
    fun getNetworkStatusTracker(): NetworkStatusTracker
}
