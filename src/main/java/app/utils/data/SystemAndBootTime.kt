/*
 * now() takes both readings together; preferredClock then picks which reading to use for a span,
 * and timeIn returns the stored value on that clock. JvmField and JvmStatic expose the fields and
 * the factory to Java as plain fields and a static method.
 */
package app.utils.data

import android.os.SystemClock

/**
 * One moment read from two clocks: the wall clock ([systemTime], ms since the epoch) and the time
 * since boot ([bootTime], SystemClock.elapsedRealtime in ms). The boot clock cannot be changed by
 * the user, so spans are measured on it while the device has not restarted since; after a restart
 * it starts again from zero and only the wall clock still relates the two moments.
 */
data class SystemAndBootTime(
    @JvmField val systemTime: Long,
    @JvmField val bootTime: Long
) {

    /** The clock a span from this moment is measured on. */
    enum class Clock { System, Boot }

    /**
     * [Clock.Boot] while the current boot clock reads at least [bootTime] (no restart since),
     * else [Clock.System].
     */
    fun preferredClock(): Clock =
        if (bootTime <= SystemClock.elapsedRealtime()) Clock.Boot else Clock.System

    /** This moment as read on [clock]. */
    fun timeIn(clock: Clock): Long = when (clock) {
        Clock.System -> systemTime
        // E.g. stored bootTime 50 000 and elapsedRealtime now 80 000: the boot clock is chosen,
        // and a span taken on it is 80 000 - 50 000 = 30 000 ms.
        Clock.Boot -> bootTime
    }

    companion object {
        /** The current moment on both clocks. */
        @JvmStatic
        fun now(): SystemAndBootTime =
            SystemAndBootTime(System.currentTimeMillis(), SystemClock.elapsedRealtime())
    }
}
