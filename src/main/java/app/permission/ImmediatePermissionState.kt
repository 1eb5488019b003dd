/*
 * A PermissionState that is always Granted and reports that at once on request.
 */
package app.permission

class ImmediatePermissionState(
    private val onResult: (PermissionStatus) -> Unit
) : PermissionState {
    override val state: PermissionStatus = PermissionStatus.Granted

    override fun request() {
        onResult(state)
    }
}
