/*
 * Tracks per-user, per-mode request limits stored in SharedPreferences: a configured count and
 * duration mirrored from an observed config banner, plus a running count, a window start time and
 * an optional manual lock. The init block maps the mode to a config type and launches a collector
 * that rewrites the configured limit whenever the banner changes. Callers record requests with
 * increaseCount and ask checkRateLimitStatus for the remaining wait, which clears window state
 * once it has elapsed. One Mutex serializes the collector, increaseCount, the status check and
 * startManualRateLimitFor, so their read-then-write steps on the preferences never interleave.
 */
package app.utils.ratelimit

import android.content.SharedPreferences
import androidx.core.content.edit
import app.config.dao.ConfigRepository
import app.config.ui.ConfigAppType
import app.function.Supplier
import app.login.LoginRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * The scope from scopeProvider is read once, in init, and the config collector runs for as long as
 * that scope lives.
 */
class RateLimiter(
    private val prefs: SharedPreferences,
    private val loginRepository: LoginRepository,
    private val scopeProvider: Supplier<CoroutineScope>,
    configRepository: ConfigRepository,
    type: ChatMode,
) {

    /**
     * Its name is part of every preference key and of the log tag, and its key selects which
     * banner is observed.
     */
    private val rateLimitType: ConfigAppType

    /**
     * A kotlinx Mutex is not reentrant, so code holding it must not call another method of this
     * class that locks it again.
     */
    private val mutex = Mutex()

    init {
        // Used as an expression, so this when must cover every ChatMode; a mode without a branch
        // fails to compile.
        this.rateLimitType = when (type) {
            ChatMode.Cyraro -> ConfigAppType.Cyraro
            ChatMode.Melririx -> ConfigAppType.Melririx
            ChatMode.Quanomex -> ConfigAppType.Quanomex
            ChatMode.Talravio -> ConfigAppType.Talravio
            ChatMode.Meltevex -> ConfigAppType.Meltevex
            ChatMode.PaletteStylization -> ConfigAppType.PaletteStylization
            ChatMode.PaletteEnhancement -> ConfigAppType.PaletteEnhancement
            ChatMode.PaletteChangeBackground -> ConfigAppType.PaletteChangeBackground
            ChatMode.PaletteRemoveObject -> ConfigAppType.PaletteRemoveObject
            ChatMode.MeltevexVoice2Voice -> ConfigAppType.MeltevexVoice2Voice
        }

        // Repeated equal banners are dropped, so only real changes reach the reset logic below.
        configRepository.local.configDao.observeBanner(this.rateLimitType.key)
            .distinctUntilChanged()
            .onEach { rateLimit ->
                log("onEachRateLimit: $rateLimit")
                // Locking before the reads keeps increaseCount and the status check from changing
                // the values between read and write.
                mutex.withLock {
                    val savedCount = prefs.getInt(countKey(), 0)
                    val savedDuration = getDuration()

                    // A stored count of 0 means no limit was ever set, so that case falls to the
                    // else branch even when a duration exists.
                    if (savedDuration.isFinite() && savedCount > 0) {
                        log("looks like there is a previous rateLimit: {duration: $savedDuration, count: ${prefs.getInt(countKey(), 0)}}")
                        if (rateLimit == null) {
                            log("new rateLimit is null, so resetting!")
                            saveDuration(0.hours)
                            prefs.edit().putInt(countKey(), 0).apply()

                            // if it's just a manual rate-limit: just let it be
                            if (prefs.getBoolean(manualRateLimitKey(), false).not()) {
                                // Restarting the window drops requests counted under the old
                                // limit; under a manual lock the start time is kept because the
                                // manual check measures from it.
                                saveStartTime(0L)
                                saveCurrentCount(0)
                            }
                        } else {
                            val newDuration = rateLimit.duration
                            val newCount = rateLimit.count

                            // The banner duration is taken as hours. Example: saved 2 hours and 10
                            // against a banner of 3 and 10 differs, so 3 hours and 10 are stored
                            // and the window restarts.
                            if (savedDuration != newDuration.hours || savedCount != newCount) {
                                log("a value has changed, setting to new value!")
                                saveDuration(newDuration.hours)
                                prefs.edit().putInt(countKey(), newCount).apply()

                                // if it's just a manual rate-limit: just let it be
                                if (prefs.getBoolean(manualRateLimitKey(), false).not()) {
                                    saveStartTime(0L)
                                    saveCurrentCount(0)
                                }
                            }
                        }
                    } else {
                        // there seems to be no previous data
                        if (rateLimit != null && savedCount == rateLimit.count && savedDuration == rateLimit.duration.hours) {
                            // nothing is changed, so ignore it
                            log("nothing is changed, so ignoring it")
                        } else {
                            log("resetting status because previous values don't exist or they are not valid")
                            // A null banner stores 0 hours and count 0, which the status check
                            // reads as no limit because it requires a count above 0.
                            saveDuration(rateLimit?.duration?.hours ?: 0.hours)
                            prefs.edit().putInt(countKey(), rateLimit?.count ?: 0).apply()

                            // if it's just a manual rate-limit: just let it be
                            if (prefs.getBoolean(manualRateLimitKey(), false).not()) {
                                saveStartTime(0L)
                                saveCurrentCount(0)
                            }
                        }
                    }
                }
            }
            .launchIn(scopeProvider.get())
    }

    /**
     * Stored as whole milliseconds, so any sub-millisecond part is dropped.
     */
    private fun saveDuration(duration: Duration) {
        prefs.edit {
            putLong(durationKey(), duration.inWholeMilliseconds)
        }
    }

    /**
     * Only the first increment after a reset (current count 0) stamps the start time, so the
     * window runs from the first counted request; no limit is checked here.
     */
    suspend fun increaseCount() {
        mutex.withLock {
            if (prefs.getInt(currentCountKey(), 0) == 0) {
                log("increaseCount: currentCount is 0 so setting startTime")
                saveStartTime(System.currentTimeMillis())
            }

            saveCurrentCount(prefs.getInt(currentCountKey(), 0) + 1)

            log("increaseCount: currentCount became ${prefs.getInt(currentCountKey(), 0)}")
        }
    }

    /**
     * @return if not in rate-limit: 0; else: wait-time in milliseconds
     * */
    suspend fun checkRateLimitStatus(): Long {
        return checkRateLimitStatusDuration().inWholeMilliseconds
    }

    /**
     * @return if not in rate-limit: ZERO; else: wait-time
     * */
    suspend fun checkRateLimitStatusDuration(): Duration {
        // Stays zero, meaning the request is allowed, unless a branch below finds an active limit.
        var remainedDuration = 0.seconds
        log("isRequestAllowed: Start")

        mutex.withLock {
            // check [manual] duration-based conditions
            if (prefs.getBoolean(manualRateLimitKey(), false)) {
                log("in manual rate limit mode!")
                // the stored manual duration is used before the general one
                val manualDuration = prefs.getLong(manualDurationKey(), 0).milliseconds.takeIf { it.isFinite() }
                    ?: getDuration().takeIf { it.isFinite() }
                // A stored manual duration of 0 is finite and wins over the general one, so a
                // zero-length manual lock is cleared on the first check.
                if (manualDuration != null) {
                    // Example: a 2-hour manual lock started 30 minutes ago leaves a diff of 1h30m,
                    // returned as the wait.
                    val diff = manualDuration - (System.currentTimeMillis() - prefs.getLong(startTimeKey(), 0)).milliseconds
                    // A diff of zero or less ends the lock: start time, current count, manual flag
                    // and manual duration are all cleared.
                    if (!diff.isNegative() && diff != Duration.ZERO) {
                        log("\tstill in manual rateLimit: ${diff.inWholeSeconds} left")
                        remainedDuration = diff
                    } else {
                        log("\tmanual rateLimit is done, so resetting")
                        saveStartTime(0)
                        saveCurrentCount(0)
                        prefs.edit().putBoolean(manualRateLimitKey(), false).apply()
                        saveManualDuration(Duration.ZERO)
                    }
                }
            } else {
                val duration = getDuration()

                if (duration.isFinite()) {
                    log("\trateLimit conditions: {duration: $duration, count: ${prefs.getInt(countKey(), 0)}}")
                    // check duration-based conditions
                    if (prefs.getInt(countKey(), 0) > 0) {
                        val startTime = prefs.getLong(startTimeKey(), 0)

                        // A start time of 0 means nothing has been counted since the last reset.
                        if (startTime > 0) {
                            val currentCount = prefs.getInt(currentCountKey(), 0)

                            log("\tuser rateLimit status: {startTime: $startTime, currentCount: $currentCount}")

                            // Example: with count 5, a current count of 5 blocks, while 4 is
                            // allowed and logs 1 left.
                            if (currentCount >= prefs.getInt(countKey(), 0)) {
                                // Example: a 1-hour duration whose window started 40 minutes ago
                                // leaves 20 minutes to wait.
                                val diff = duration - (System.currentTimeMillis() - startTime).milliseconds
                                // With a zero configured duration this always takes the reset
                                // branch, whatever the elapsed time.
                                if (!diff.isNegative() && duration != Duration.ZERO) {
                                    log("\tstill in rateLimit: ${diff.inWholeSeconds} left")
                                    remainedDuration = diff
                                } else {
                                    log("\trateLimit is done, so resetting")
                                    saveStartTime(0)
                                    saveCurrentCount(0)
                                    prefs.edit().putBoolean(manualRateLimitKey(), false).apply()
                                    saveManualDuration(Duration.ZERO)
                                }
                            } else {
                                log("\thas not reached condition yet! (${prefs.getInt(countKey(), 0) - currentCount} left)")
                            }
                        }
                    }
                }
            }
        }

        log("isRequestAllowed: Done")

        return remainedDuration
    }

    /**
     * Returns zero when no duration has been stored.
     */
    fun getDuration(): Duration {
        return prefs.getLong(durationKey(), 0).milliseconds
    }

    /**
     * Every key includes this number, so counters are kept apart per logged-in user and change as
     * soon as the user does.
     */
    fun getMobile(): String {
        return loginRepository.getUserMobileNo() ?: ""
    }

    fun countKey(): String {
        return "${getMobile()}_${rateLimitType.name}_rateLimit_Count"
    }

    fun currentCountKey(): String {
        return "${getMobile()}_${rateLimitType.name}_rateLimit_CurrentCount"
    }

    fun durationKey(): String {
        return "${getMobile()}_${rateLimitType.name}_rateLimit_Duration"
    }

    fun manualRateLimitKey(): String {
        return "${getMobile()}_${rateLimitType.name}_manual_rateLimit"
    }

    fun manualDurationKey(): String {
        return "${getMobile()}_${rateLimitType.name}_manual_RateLimit_Duration"
    }

    fun startTimeKey(): String {
        return "${getMobile()}_${rateLimitType.name}_rateLimit_StartTime"
    }

    /**
     * Timber's tag applies only to the next log call, so it is set again on every call.
     */
    fun log(message: String) {
        val logger = Timber
        logger.tag("AppRateLimiter_${rateLimitType.name}")
        logger.d(message)
    }

    /** @param duration is in **hours** */
    suspend fun startManualRateLimit(duration: Long) {
        // Example: 2 becomes a 2-hour duration.
        startManualRateLimitFor(duration.hours)
    }

    suspend fun startManualRateLimitFor(duration: Duration) {
        mutex.withLock {
            // The manual lock runs from now, and the current count is left as it was.
            saveStartTime(System.currentTimeMillis())
            prefs.edit().putBoolean(manualRateLimitKey(), true).apply()
            saveManualDuration(duration)
        }
    }

    /**
     * Takes no lock itself; inside this class it is called only while the mutex is held, which
     * also holds for the other save helpers.
     */
    fun saveCurrentCount(value: Int) {
        prefs.edit {
            putInt(currentCountKey(), value)
        }
    }

    fun saveManualDuration(duration: Duration) {
        prefs.edit {
            putLong(manualDurationKey(), duration.inWholeMilliseconds)
        }
    }

    fun saveStartTime(time: Long) {
        prefs.edit {
            putLong(startTimeKey(), time)
        }
    }

    /**
     * Fixes the mode and the collector scope per instance; whatever implements it supplies the
     * remaining constructor arguments.
     */
    fun interface RateLimiterFactory {
        fun create(rateLimitType: ChatMode, scopeProvider: Supplier<CoroutineScope>): RateLimiter
    }

}
