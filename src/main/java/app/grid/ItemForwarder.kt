/*
 * Hands a value to the wrapped callback: mode 0 casts it to String, any other mode to
 * CheckingFileView.
 */
package app.grid

import app.files2.CheckingFileView

class ItemForwarder(
    private val mode: Int,
    private val callback: (Any) -> Unit
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> (callback as ((String) -> Unit))(value as String)
            else -> (callback as ((CheckingFileView) -> Unit))(value as CheckingFileView)
        }
    }
}
