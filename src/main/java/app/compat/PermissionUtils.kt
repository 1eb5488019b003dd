package app.compat

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks the screens make before they use the microphone or write a file.
 */
object PermissionUtils {

    /** True when [permission] is granted to the app; any other answer counts as not held. */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
