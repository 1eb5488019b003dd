/*
 * Stores and reads a Long timestamp for each string key.
 */
package app.permission

interface PermissionCache {
    fun saveTimestamp(timestamp: Long, key: String)
    fun getTimestamp(key: String): Long
}
