/*
 * Holds two callbacks chosen by kind: kind 0 handles the result of a record-audio permission
 * request, and any other kind ties a lifecycle observer to a Compose disposable effect. The fields
 * are untyped and cast on use, so each kind needs the matching objects in every slot.
 */
package app.melririx.newaudio

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.R
import app.ui3.LifecycleCallbacksObserver
import app.ui3.showMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContentLambda(
    private val onGranted: Any?,
    private val viewModel: Any?,
    private val context: Any?,
    private val scope: Any?,
    private val state: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // On denial, whether to show a rationale is read before the coroutine starts, and the
            // user also sees a message.
            if (p1 as Boolean) {
                (onGranted as Function0<Unit>).invoke()
            } else {
                val ctx = context as Context
                val shouldRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    ctx as Activity,
                    Manifest.permission.RECORD_AUDIO
                )
                val vm = viewModel as AudioUploadViewModel
                vm.viewModelScope.launch(
                    block = RecordPermissionDeniedCoroutine(vm, Manifest.permission.RECORD_AUDIO, shouldRationale, null)
                )
                val message = ctx.getString(R.string.you_need_to_allow_permission_first)
                showMessage(scope as w3.A2_2, state as CoroutineScope, message)
            }
            Unit
        }
        else -> {
            // The observer is added at once and removed when the effect leaves composition; the
            // result of onDispose is what this branch returns.
            val key = (onGranted as LifecycleOwner).lifecycle
            val value = LifecycleCallbacksObserver(
                viewModel as State<*>,
                context as State<*>,
                scope as State<*>,
                state as State<*>
            )
            key.addObserver(value)
            (p1 as DisposableEffectScope).onDispose {
                key.removeObserver(value)
            }
        }
    }
}
