/*
 * Either granted, or denied with a flag for whether the denial is permanent.
 */
package app.permission

sealed interface PermissionStatus {

    data object Granted : PermissionStatus

    data class Denied(

        val deniedPermanently: Boolean
    ) : PermissionStatus
}
