/*
 * Dispatches a one-argument callback on kind, casting first, second and p1 to each branch's types,
 * and discards results. The branches handle a permission result, forward a name with a value, pass
 * on a remembered Uri, store and forward a value, update state, or run an action once.
 */
package app.home

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.state3.p0_2

internal class HomeLambdaAdapter(
    private val first: Any,
    private val kind: Int,
    private val second: Any
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Notification permission was not granted.
                if (!(p1 as Boolean)) {
                    // Reached only on denial; viewModelScope cancels the launched coroutine when
                    // the view model is cleared.
                    val shouldShowRationale =
                        A7.C_2.q(second as Activity, "android.permission.POST_NOTIFICATIONS")
                    val viewModel = first as HomeViewModel
                    viewModel.viewModelScope.launch {
                        NotificationPermissionDeniedCoroutine(viewModel, shouldShowRationale)()
                    }
                }
            }
            1 -> {
                val name = p1 as String
                (first as (String, Int?) -> Any?)(name, (second as U.b_2).a)
            }
            // Only a true result with a non-null Uri in the state reaches the callback.
            2 -> if (p1 as Boolean) {
                val value = (first as p0_2<*>).value as Uri?
                if (value != null) {
                    (second as G.z_2).invoke(value)
                }
            }
            3 -> {
                // The ref is written before the callback runs, so it already holds the new value
                // when the callback executes.
                val invoke = p1 as d4.x_2
                (first as Ref.ObjectRef<d4.x_2>).element = invoke
                (second as (d4.x_2) -> Any?)(invoke)
            }
            4 -> {
                val state = first as p0_2<Any?>
                state.value = k.b_2.a(
                    state.value as k.b_2,
                    p1 as Float,
                    0f,
                    0f,
                    0f,
                    14
                )
                (second as (Any?) -> Any?)(state.value)
            }
            else -> {
                // Runs the action only the first time.
                val done = first as Ref.BooleanRef
                if (!done.element) {
                    (second as () -> Any?)()
                    // Set after the action, so if the action throws, the flag stays false and a
                    // later call tries again.
                    done.element = true
                }
            }
        }
    }
}
