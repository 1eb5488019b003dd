/*
 * A function object that ignores its argument and always returns null.
 */
package app.colorpicker

internal object NullResultFunction : Function1<Any?, Any?> {
  override fun invoke(p: Any?): Any? = null
}
