/*
 * Tracks one Android runtime permission as Compose state. Its status comes from the system grant,
 * a cached timestamp and the rationale flag, and it is first computed during construction.
 */
package app.permission

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.neverEqualPolicy
import app.compat.PermissionUtils.hasPermission

class RuntimePermissionState(
    private val context: Context,
    private val activity: Activity,
    private val permissionCache: PermissionCache,
    private val permission: String
) : PermissionState {

    /**
     * Must be set before request is called; a DeferredAction with id 0 sets it back to null.
     */
    var launcher: ActivityResultLauncher<String>? = null

    /**
     * neverEqualPolicy makes every assignment notify readers, even when a recomputed status equals
     * the old one.
     */
    val statusState = mutableStateOf(computeState(), neverEqualPolicy())

    override val state: PermissionStatus
        get() = statusState.value

    override fun request() {
        // With no launcher, this throws IllegalStateException instead of silently doing nothing.
        launcher?.launch(permission) ?: error("ActivityResultLauncher cannot be null")
    }

    fun computeState(): PermissionStatus {
        return when {
            hasPermission(context, permission) -> PermissionStatus.Granted
            else -> {
                val cacheTime = permissionCache.getTimestamp(permission)
                // Denial counts as permanent only when a timestamp above 0 is cached and no
                // rationale is to be shown. With a cached value of 0, the result is Denied(false).
                val shouldMarkPerm = cacheTime > 0 &&
                    !activity.shouldShowRequestPermissionRationale(permission)

                PermissionStatus.Denied(shouldMarkPerm)
            }
        }
    }
}
