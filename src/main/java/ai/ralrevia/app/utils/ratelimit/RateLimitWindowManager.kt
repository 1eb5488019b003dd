package ai.ralrevia.app.utils.ratelimit

import android.content.SharedPreferences

import androidx.core.content.edit

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class RateLimitWindowManager(
    private val name: String,
    private val prefs: SharedPreferences,
    moshi: Moshi,
) {

    private val infoAdapter = moshi.adapter(RateLimitInfo::class.java)
    /**
     * Serializes reset, record and read so the read-modify-write of info and prefs runs one call
     * at a time.
     */
    private val lock = Mutex()

    /**
     * Read once when constructed; afterwards the in-memory copy is the one used, and prefs are
     * only written to.
     */
    private var info: RateLimitInfo? =
        prefs.getString("rli_$name", null)?.let(infoAdapter::fromJson)

    interface Factory {
        fun create(name: String): RateLimitWindowManager
    }

    /**
     * Resets the window. The window reset is concurrent-safe.
     */
    suspend fun resetWindow(): Unit = lock.withLock {
        withContext(Dispatchers.IO) { clearWindow() }
    }

    /**
     * Records usage of the given [usage] for the window. If the window has expired, it gets cleared
     * automatically. The method is designed to be concurrent-safe.
     */
    suspend fun recordUsage(usage: RateLimitUsage, isStable: Boolean): Unit = lock.withLock {
        withContext(Dispatchers.IO) { recordUsageSafely(usage, isStable) }
    }

    /**
     * Returns the current rate-limit state of the window. If the window has expired, it first
     * resets it and then returns fresh session.
     */
    suspend fun currentInfo(): RateLimitWindowState = lock.withLock {
        withContext(Dispatchers.IO) { loadCurrentInfo() }
    }

    /*
     * Reset the current window.
     */
    private fun clearWindow() {
        info = null
        prefs.edit { remove("rli_$name") }
    }

    /**
     * Record usage of the given [usage] for the window. If the window has expired, it gets cleared
     * before updating the usage.
     */
    private fun recordUsageSafely(usage: RateLimitUsage, isStable: Boolean) {
        // Clears an expired window first, so usage after expiry starts a new window instead of
        // adding to the old one.
        loadCurrentInfo()
        val current = info
        if (current != null) {
            // Adding to an existing window keeps its start time and length and only adds the new
            // usage.
            info = current.copy(
                isStable = isStable,
                windowUsage = current.windowUsage + usage.value
            )

        } else {
            // The first usage after a clear starts the window now, with the length taken from this
            // usage.
            info = RateLimitInfo(
                isStable = isStable,
                startedTime = System.currentTimeMillis(),
                windowTime = usage.windowTime.value,
                windowUsage = usage.value,
            )
        }

        // info was just assigned in both branches, so this cannot be null.
        val newInfoJson = requireNotNull(info?.let(infoAdapter::toJson))
        prefs.edit { putString("rli_$name", newInfoJson) }
    }

    /*
     * Checks if the time of the current window has elapsed. It then clears the window to
     * prepare for new windows usage.
     *
     * Returns the state of the current window, or a fresh state if there is no valid window.
     */
    private fun loadCurrentInfo(): RateLimitWindowState {
        val currentWindow = info
        if (currentWindow != null) {
            // Elapsed time is truncated to whole seconds and compared with windowTime, also in
            // seconds; e.g. 60999 ms elapsed with windowTime 60 still counts as inside the window.
            val elapsedSeconds = (System.currentTimeMillis() - currentWindow.startedTime) / 1000
            val isLimitReached = elapsedSeconds > currentWindow.windowTime
            if (isLimitReached) {
                clearWindow()
                // An expired window is removed from memory and prefs before a fresh state is
                // returned.
                return RateLimitWindowState(isStable = true)
            }

            return with(currentWindow) {
                RateLimitWindowState(
                    isStable = isStable,
                    windowTime = windowTime,
                    windowSize = windowUsage,
                    resetAfterMilliseconds = (startedTime + (windowTime * 1000)) - System.currentTimeMillis()
                )
            }
        } else {
            return RateLimitWindowState(isStable = true)
        }
    }

    @JsonClass(generateAdapter = true)
    data class RateLimitInfo(
        val isStable: Boolean,
        val startedTime: Long,
        val windowTime: Int,
        val windowUsage: Int,
    )
}
