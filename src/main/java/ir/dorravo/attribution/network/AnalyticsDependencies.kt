/*
 * Bundles a user ID provider with an analytics API client, which is created once per instance, at
 * construction, from the given Moshi instance.
 */
package ir.dorravo.attribution.network

import ir.dorravo.UserIdProvider
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.network.ServiceGenerator

internal class AnalyticsDependencies(val userIdProvider: UserIdProvider, moshi: MetrixMoshi) {
    val analyticsService: AnalyticsApi =
        ServiceGenerator.createService(
            "https://analytics.tracker.example/",
            AnalyticsApi::class.java,
            moshi
        )
}
