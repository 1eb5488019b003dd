/*
 * Runs one delayed check coroutine per item key until the subclass's shouldTrack accepts the item,
 * then marks that key as done for good. init collects observeItems, and each distinct list goes to
 * onItemsChanged. Under the mutex, onItemsChanged cancels coroutines for keys that disappeared and
 * launches startTracking for new ones. startTracking chooses a wait from the item's timestamps and
 * threshold, and the trackFile methods then call shouldTrack until it returns true. All of these
 * coroutines share the jobs map and completedKeys.
 */
package app.tracker

import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Date

/**
 * timeoutMillis is the gap between shouldTrack polls on the paths that pass it;
 * trackFileWithTimeout calls that omit it poll every defaultDelayMillis instead.
 */
abstract class Tracker<T : TrackedItem>(private val timeoutMillis: Long) {
    private var initJob: Job? = null

    private val scope = ProcessLifecycleOwner.get()
        .lifecycleScope

    /**
     * Thirty seconds, used three ways: the first wait when no positive delay is given, the poll
     * gap for items without a threshold, and the window after lastSeen in trackFileWithDelay.
     */
    private val defaultDelayMillis = 30_000L

    /**
     * Holds one running tracking coroutine per key, written in onItemsChanged and pruned there and
     * on success, always under the mutex.
     */
    private val jobs = ConcurrentHashMap<String, Job>()

    /**
     * Keys whose check succeeded are never cleared, so such a key is filtered out of every later
     * list and never tracked again.
     */
    private val completedKeys = CopyOnWriteArraySet<String>()

    private val mutex = Mutex()

    fun init() {
        // Repeated calls are ignored while a collection runs, because initJob is reset only when
        // that collection ends.
        if (initJob != null) return

        initJob = scope.launch(Dispatchers.IO) {
            observeItems()
                .distinctUntilChanged()
                .collect(::onItemsChanged)
        }.apply {
            // However collection stops, this makes init callable again and cancels every pending
            // tracking coroutine.
            invokeOnCompletion {
                initJob = null
                scope.launch { clearCurrentTracking() }
            }
        }
    }

    protected abstract suspend fun shouldTrack(item: T): Boolean

    protected abstract fun observeItems(): Flow<List<T>>

    private suspend fun clearCurrentTracking() {
        if (jobs.isEmpty()) return

        mutex.withLock {
            jobs.values.forEach { it.cancel() }
            jobs.clear()
        }
    }

    private suspend fun onItemsChanged(items: List<T>) {
        // An empty list cancels all tracking, but completedKeys keeps its entries.
        if (items.isEmpty()) {
            clearCurrentTracking()
            return
        }

        mutex.withLock {
            val newKeys = items
                .filter { it.key !in completedKeys }
                .map { it.key }
                .toSet()

            // For example, jobs {a,b} and list keys {b,c} give remove {a} and add {c}, while b
            // keeps its existing coroutine even if its timestamps changed.
            val keysToRemove = jobs.keys - newKeys
            val keysToAdd = newKeys - jobs.keys

            keysToRemove.forEach { key ->
                jobs.remove(key)?.cancel()
            }

            val itemsToAdd = items.filter { it.key in keysToAdd }

            itemsToAdd.forEach { item ->
                jobs[item.key] = scope.launch {
                    startTracking(item)
                }
            }
        }
    }

    private suspend fun startTracking(item: T) {
        // The pause comes before this coroutine reads its own entry from jobs; if the key was
        // removed meanwhile, it exits.
        delay(500)

        if (!jobs.containsKey(item.key)) return

        val currentJob = jobs[item.key] ?: return
        // Without a threshold, the first check comes after defaultDelayMillis and later checks
        // follow every defaultDelayMillis.
        if (item.thresholdSeconds == null) {
            trackFileWithTimeout(currentJob, item)
            return
        }

        if (currentJob.isCancelled || !currentJob.isActive || currentJob.isCompleted) {
            return
        }

        val thresholdSeconds = item.thresholdSeconds ?: run {
            trackFileWithTimeout(currentJob, item)
            return
        }

        // Boot-relative time first; wall-clock time when that gives no positive interval.
        val now = SystemClock.elapsedRealtime()
        // This is non-positive when the stored boot time exceeds the current elapsedRealtime,
        // which restarts from zero at each boot.
        val elapsedSinceBoot = now - item.lastTracked.bootTime

        if (elapsedSinceBoot > 0) {
            trackFileWithDelay(
                job = currentJob,
                item = item,
                elapsedMillis = elapsedSinceBoot,
                thresholdSeconds = thresholdSeconds,
            )

            return
        }

        val systemClock = Date()
        val systemElapsed = systemClock.time - item.lastTracked.systemTime

        if (systemElapsed > 0) {
            trackFileWithDelay(
                job = currentJob,
                item = item,
                elapsedMillis = systemElapsed,
                thresholdSeconds = thresholdSeconds,
            )
        } else {
            // When neither clock gives a positive interval, it waits defaultDelayMillis, then
            // polls every timeoutMillis.
            trackFileWithTimeout(currentJob, item, timeoutMillis)
        }
    }

    // Waits, then polls shouldTrack every timeoutMillis until it succeeds or the job stops.
    private suspend fun trackFileFallbackMode(
        job: Job,
        item: T,
        delayMillis: Long,
        timeoutMillis: Long,
    ) {
        // A zero or negative delay becomes defaultDelayMillis, so the 0 passed by
        // trackFileWithTimeout means a 30-second first wait.
        delay(delayMillis.takeIf { it > 0 } ?: defaultDelayMillis)

        while (true) {
            if (job.isCancelled || !job.isActive || job.isCompleted) {
                return
            }

            if (shouldTrack(item)) {
                break
            }

            delay(timeoutMillis)
        }

        // On success, the job entry is dropped and the key is recorded so that later lists skip
        // it.
        mutex.withLock {
            jobs.remove(item.key)
            completedKeys.add(item.key)
        }
    }

    private suspend fun trackFileWithTimeout(
        job: Job,
        item: T,
        timeoutMillis: Long = defaultDelayMillis,
    ) {
        trackFileFallbackMode(
            job = job,
            item = item,
            delayMillis = 0L,
            timeoutMillis = timeoutMillis,
        )
    }

    // Waits out the rest of the threshold, or falls back to polling when it has already passed.
    private suspend fun trackFileWithDelay(
        job: Job,
        item: T,
        elapsedMillis: Long,
        thresholdSeconds: Int,
    ) {
        // Seconds are truncated: 45_900 ms against a 60-second threshold gives 45, so the wait is
        // 15_000 ms.
        val elapsedSeconds = elapsedMillis / 1000

        if (elapsedSeconds < thresholdSeconds) {
            delay((thresholdSeconds - elapsedSeconds) * 1000)
        } else {
            val lastSeen = item.lastSeen

            if (lastSeen != null) {
                val currentElapsedMillis = SystemClock.elapsedRealtime() - lastSeen.bootTime

                // If lastSeen is within the last 30 s, the first check lands 30 s after lastSeen;
                // for example, lastSeen 12_000 ms ago means an 18_000 ms wait.
                if (currentElapsedMillis in 1..<defaultDelayMillis) {
                    trackFileFallbackMode(
                        job = job,
                        item = item,
                        delayMillis = defaultDelayMillis - currentElapsedMillis,
                        timeoutMillis = timeoutMillis,
                    )

                    return
                }

                // This checks the same window on the wall clock, for when the boot-time difference
                // falls outside it.
                val currentSystemElapsedMillis = Date().time - lastSeen.systemTime

                if (currentSystemElapsedMillis in 1..<defaultDelayMillis) {
                    trackFileFallbackMode(
                        job = job,
                        item = item,
                        delayMillis = defaultDelayMillis - currentSystemElapsedMillis,
                        timeoutMillis = timeoutMillis,
                    )

                    return
                }
            }

            // With no lastSeen inside the window, it checks almost at once, then polls every
            // timeoutMillis.
            trackFileFallbackMode(
                job = job,
                item = item,
                delayMillis = 10L,
                timeoutMillis = timeoutMillis,
            )

            return
        }

        if (job.isCancelled || !job.isActive || job.isCompleted) {
            return
        }

        // If the threshold has passed but shouldTrack refuses, polling continues with a 30-second
        // first wait and timeoutMillis between checks.
        if (!shouldTrack(item)) {
            trackFileWithTimeout(job, item, timeoutMillis)
        } else {
            mutex.withLock {
                jobs.remove(item.key)
                completedKeys.add(item.key)
            }
        }
    }
}
