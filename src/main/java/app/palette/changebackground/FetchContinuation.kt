/*
 * Saves the incoming result, sets the sign bit of label, then calls the owner's fetch again,
 * passing this object.
 */
package app.palette.changebackground

internal class FetchContinuation(
    private val owner: PaletteChangeBackgroundActionScreenStore
) {
    var result: Any? = null
    var label: Int = 0
    lateinit var store: PaletteChangeBackgroundActionScreenStore
    fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // The OR sets only the top bit, and the lower bits of label stay as they were.
        label = label or Int.MIN_VALUE
        return owner.fetch(this)
    }
}
