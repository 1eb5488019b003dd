/*
 * Zero-argument action that, for any kind, calls A7.C_2.v on the context and then callback.b();
 * the context must be an Activity, or the cast throws.
 */
package app.home

import android.app.Activity
import android.content.Context

internal class PermissionRequestAction(
    private val context: Context,
    private val callback: c.b0_2,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> {
                A7.C_2.v(context as Activity)
                callback.b()
            }
            else -> {
                A7.C_2.v(context as Activity)
                callback.b()
            }
        }
    }
}
