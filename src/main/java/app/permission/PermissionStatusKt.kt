/*
 * True only for Granted; any Denied, permanent or not, gives false.
 */
package app.permission

val PermissionStatus.isGranted: Boolean
    get() = this == PermissionStatus.Granted
