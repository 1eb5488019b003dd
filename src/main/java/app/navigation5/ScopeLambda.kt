/*
 * Runs a captured action chosen by kind: it calls s() on the captured object, or calls b() on the
 * state's current value.
 */
package app.navigation5

import F5.O_2
import i5.g0_2
import i5.n_2
import kotlin.jvm.internal.Lambda

class ScopeLambda(val kind: Int, val captured: Any?) : Lambda<Any?>(0), Function0<Any?> {
	override fun invoke(): Any? = when (this.kind) {
		0 -> {
			(this.captured as O_2).s()
			Unit
		}
		else -> ((this.captured as n_2).i.value as g0_2).b()
	}
}
