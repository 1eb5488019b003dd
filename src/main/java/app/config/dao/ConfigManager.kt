/*
 * Decides when the remote config is refetched, by comparing stamps kept in the local preferences
 * with stamps the server reports.
 */
package app.config.dao

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.network.result.Result
import app.utils.data.NetworkAvailability
import app.utils.data.NetworkStatusTracker
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Keeps the remote config in step for the whole process: each time the network becomes available it
 * asks the server for the per-section lastUpdate stamps and fetches the config again when nothing is
 * stored yet or any known section has a newer stamp than the stored one.
 */
class ConfigManager(
    private val configRepository: ConfigRepository,
    networkStatusTracker: NetworkStatusTracker,
) {
    /**
     * The collection runs in the process lifecycle scope, so it lasts as long as the app process.
     * onEach finishes one sync before it handles the next availability, and each sync's result is
     * dropped.
     */
    init {
        networkStatusTracker.networkStatus
            .filterIsInstance<NetworkAvailability.Available>()
            .onEach { sync() }
            .launchIn(ProcessLifecycleOwner.get().lifecycleScope)
    }

    /** Fetches the config when it is missing or outdated; the result of that fetch, or success when nothing changed. */
    suspend fun sync(): Result<Unit> {
        val prefs = configRepository.local.prefs
        // A section with no stored stamp reads as -1, as when lastUpdate_palette has never been
        // written.
        val stored = ConfigKey.entries.associate { it.key to prefs.getLong("lastUpdate_" + it.key, -1L) }
        // When no section has ever been stamped, the stamp request is skipped and the full config
        // is fetched.
        if (stored.values.all { it < 0 }) {
            return fetch()
        }
        // A failed stamp request is passed on as the failure, and nothing is fetched.
        return when (val remote = configRepository.fetchTimestamps()) {
            is Result.ErrorResult -> Result.ErrorResult(remote.error)
            is Result.SuccessResult -> {
                // A section the server does not list counts as current. For example, a stored
                // quanomex stamp of 100 against a server stamp of 120 triggers a refetch, while a
                // server stamp of 100 or no quanomex entry does not. A section stored as -1
                // triggers a refetch as soon as the server sends any stamp of 0 or more.
                val outdated = stored.any { (key, time) -> (remote.data[key] ?: time) > time }
                if (outdated) fetch() else Result.SuccessResult(Unit)
            }
        }
    }

    private suspend fun fetch(): Result<Unit> {
        val result = configRepository.fetchConfig()
        if (result is Result.SuccessResult) {
            // The fetch time is saved only on success; a failed fetch returns its error without
            // saving it.
            configRepository.saveFetchTime()
        }
        return result
    }
}
