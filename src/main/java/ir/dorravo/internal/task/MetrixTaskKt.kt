/*
 * Builds WorkManager Data from key-value pairs; a repeated key keeps the value given last.
 */
@file:JvmName("MetrixTaskKt")

package ir.dorravo.internal.task

import androidx.work.Data

/**
 * Builds [Data] from its arguments
 */
internal fun taskDataOf(vararg pairs: Pair<String, Any>): Data {
    val builder = Data.Builder()
    pairs.forEach { (key, value) -> builder.put(key, value) }
    return builder.build()
}
