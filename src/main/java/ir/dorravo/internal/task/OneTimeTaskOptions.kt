/*
 * Options for one-time tasks, defaulting the existing-work policy to APPEND.
 */
package ir.dorravo.internal.task

import scheduling.OneTimeWorkPolicy

abstract class OneTimeTaskOptions : TaskOptions() {
    open fun existingWorkPolicy(): OneTimeWorkPolicy = OneTimeWorkPolicy.APPEND
}
