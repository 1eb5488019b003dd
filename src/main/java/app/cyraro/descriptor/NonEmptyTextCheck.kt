/*
 * Returns true when text has at least one character; whitespace-only text counts as non-empty.
 */
package app.cyraro.descriptor

class NonEmptyTextCheck(
    private val text: String
) : () -> Boolean {
    override fun invoke(): Boolean {
        return text.isNotEmpty()
    }
}
