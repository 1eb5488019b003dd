/*
 * Runs onTrue when text is blank or only whitespace, and onFalse otherwise, as a zero-argument
 * action.
 */
package app.cyraro.descriptor

class ConditionalAction(
    private val text: String,
    private val onTrue: () -> Unit,
    private val onFalse: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (text.isBlank()) onTrue() else onFalse()
    }
}
