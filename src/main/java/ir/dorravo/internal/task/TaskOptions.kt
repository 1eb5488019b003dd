/*
 * Base task options that name a task class and network type; the attempt limit defaults to -1, and
 * backoff and task id default to null.
 */
package ir.dorravo.internal.task

import ir.dorravo.utils.common.Time
import kotlin.reflect.KClass
import scheduling.BackoffPolicy
import scheduling.NetworkType

abstract class TaskOptions {
    abstract fun task(): KClass<out MetrixTask>
    open fun maxAttemptsCount(): Int = -1
    open fun backoffDelay(): Time? = null
    open fun backoffPolicy(): BackoffPolicy? = null
    abstract fun networkType(): NetworkType
    open fun taskId(): String? = null
}
