/*
 * Options for periodic tasks: subclasses supply the repeat interval and flex time, and the
 * existing-work policy defaults to KEEP.
 */
package ir.dorravo.internal.task

import ir.dorravo.utils.common.Time
import scheduling.PeriodicWorkPolicy

abstract class PeriodicTaskOptions : TaskOptions() {
    abstract fun repeatInterval(): Time
    abstract fun flexibilityTime(): Time
    open fun existingWorkPolicy(): PeriodicWorkPolicy = PeriodicWorkPolicy.KEEP
}
