/*
 * A current permission status plus a way to start a request for it.
 */
package app.permission

interface PermissionState {
    val state: PermissionStatus
    fun request()
}
