/*
 * Saves the incoming result, sets the sign bit of label while keeping its lower bits, then calls
 * store.validate with itself.
 */
package app.palette.changebackground

internal class ValidateContinuation(
    private val store: PaletteChangeBackgroundActionScreenStore
) {
    var result: Any? = null
    var label: Int = 0

    fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        label = label or Int.MIN_VALUE
        return store.validate(this)
    }
}
