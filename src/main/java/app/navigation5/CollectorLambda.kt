/*
 * Runs one of several single-argument actions, chosen by kind. It can move a shared observer to a
 * new owner, pass a list item to a callback, check a list index, or register component callbacks
 * on the application context and return a wrapper.
 */
package app.navigation5

import android.content.Context
import kotlin.jvm.internal.Lambda

class CollectorLambda(
  val first: Any?,
  val kind: Int,
  val second: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (this.kind) {
      0 -> {
        val controller: F5.k_2 = this.first as F5.O_2
        val owner = this.second as androidx.lifecycle.r_2
        // The observer moves only when the owner changes, so passing the same owner again does not
        // register it twice.
        if (owner != controller.o) {
          val previous = controller.o
          val observer = controller.s
          if (previous != null) {
            previous.a()?.c(observer)
          }
          controller.o = owner
          owner.a().a(observer)
        }
        NoOpListener()
      }
      1 -> {
        val index = (p1 as Number).toInt()
        val item = (this.second as List<*>)[index]
        (this.first as K0.r_2).invoke(item)
      }
      2 -> {
        // The element is read only for its index check: an out-of-range index throws, and
        // otherwise the result is null.
        val index = (p1 as Number).toInt()
        (this.second as List<*>)[index]
        null
      }
      else -> {
        val context = this.first as Context
        val applicationContext = context.applicationContext
        val callbacks = this.second as app.platform.view.N_2
        applicationContext.registerComponentCallbacks(callbacks)
        app.platform.view.M_2(context, callbacks)
      }
    }
  }
}
