/*
 * Supplies a value on demand, chosen by kind. It returns a controller for a context, wraps the
 * captured object, or builds Q3.c_2 from a state's value, using a fixed default when that value is
 * null.
 */
package app.navigation5

import android.content.Context
import kotlin.jvm.internal.Lambda

class ProviderLambda(val kind: Int, val captured: Any?) : Lambda<Any?>(0), Function0<Any?> {
	override fun invoke(): Any? = when (this.kind) {
		0 -> b4.c_2.f(this.captured as Context)
		1 -> Zb.t_2(this.captured as Zb.l_2)
		else -> {
			val value = (this.captured as v3.f0_2).n.value as Q3.c_2?
			Q3.c_2(value?.a ?: 9205357640488583168L)
		}
	}
}
