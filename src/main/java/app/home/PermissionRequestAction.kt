package app.home

import android.app.Activity
import android.content.Context
import bottomsheet.ViraBottomSheetState

internal class PermissionRequestAction(
    private val context: Context,
    private val callback: ViraBottomSheetState,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> {
                // Both kinds run the same two steps: the Activity call first, then the callback.
                A7.C_2.v(context as Activity)
                callback.hide()
            }
            else -> {
                A7.C_2.v(context as Activity)
                callback.hide()
            }
        }
    }
}
