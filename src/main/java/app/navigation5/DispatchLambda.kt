/*
 * Dispatches on kind to one of several single-argument actions over a captured value. These
 * restore the controller's saved navigation state, show a dialog, run an action on a view's
 * handler thread, call captured callbacks, remove an entry from a holder, append a sampled float,
 * or set two properties on a receiver. Each branch casts its argument and captured value to fixed
 * types, so the wrong kind throws ClassCastException.
 */
package app.navigation5

import F5.NavBackStackEntryState
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.platform.view.M0_2
import kotlin.jvm.internal.Lambda

class DispatchLambda(
    val kind: Int, val captured: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
	override fun invoke(x: Any?): Any? {
		return when (this.kind) {
			0 -> {
				// Restores the saved controller state from the bundle
				val bundle = x as Bundle?
				val controller = b4.c_2.f(this.captured as Context)
				if (bundle != null) {
					// The class loader must be set before any parcelable is read, or the saved
					// entry states cannot be unparcelled.
					bundle.classLoader = controller.a.classLoader
					controller.d = bundle.getBundle("android-support-nav:controller:navigatorState")
					controller.e = bundle.getParcelableArray("android-support-nav:controller:backStack")
					val backStackStates = controller.n
					// Clearing first keeps states from an earlier restore from mixing with the
					// restored ones.
					backStackStates.clear()
					val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
					val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
					// The two arrays are paired by index, so ids must be at least as long as
					// destIds.
					if (destIds != null && ids != null) {
						destIds.forEachIndexed { index, destId ->
							controller.m.put(destId, ids[index])
						}
					}
					val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
					if (stateIds != null) {
						for (id in stateIds) {
							val states = bundle.getParcelableArray("android-support-nav:controller:backStackStates:" + id)
							if (states != null) {
								val deque = ArrayDeque<NavBackStackEntryState>(states.size)
								for (parcelable in states) {
									deque.addLast(parcelable as NavBackStackEntryState)
								}
								backStackStates.put(id, deque)
							}
						}
					}
					controller.f = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
				}
				controller
			}
			1 -> {
				val dialog: Dialog = this.captured as I4.H_2
				dialog.show()
				I4.b_2(0, dialog)
			}
			2 -> {
				val action = x as Function0<*>
				val view: View = this.captured as I4.J_2
				val handler = view.handler
				// Runs the action directly when the current looper is the view handler's looper,
				// and posts it otherwise.
				if (handler?.looper == Looper.myLooper()) {
					action.invoke()
				} else {
					view.handler?.post(I4.M_2(0, action))
				}
				Unit
			}
			3 -> {
				(this.captured as d3.A_2).X?.invoke()
				Unit
			}
			4 -> {
				(this.captured as F5.x_2).invoke()
				Unit
			}
			5 -> this.captured
			6 -> {
				// Drops the matching entry and notifies once none remain
				val target = x as y4.t_2
				target.a()
				val holder = this.captured as M0_2
				val refs = holder.d
				val size = refs.c
				// A linear search finds the first entry equal to the target. If there is none,
				// index stays -1 and nothing is removed.
				var index = -1
				if (size > 0) {
					val content = refs.a
					var i = 0
					do {
						if (content[i] == target) {
							index = i
							break
						}
					} while (++i < size)
				}
				if (index >= 0) {
					refs.s(index)
				}
				if (refs.o()) {
					holder.b.invoke()
				}
				Unit
			}
			// Samples the captured source and appends the result, returning true.
			7 -> {
				(x as MutableList<Any?>).add((this.captured as FloatSource).invoke() as Float)
				true
			}
			else -> {
				val receiver = x as q4.z_2
				receiver.a(q4.t_2.j, q4.g(0))
				val target = this.captured as w3.s2_2
				receiver.a(q4.k_2.t, q4.a_2(null, H4.h_2(1, target)))
				Unit
			}
		}
	}
}
