/*
 * An enable predicate whose mode is set by the constructor used: kind 0 reads a text field and
 * kind 1 reads a Boolean State.
 */
package app.meltevex.chat

import androidx.compose.runtime.State
import androidx.compose.foundation.text.input.TextFieldState

class PageButtonEnabled private constructor(
	val kind: Int,
	val enabledFlag: Boolean,
	val source: Any
) : () -> Boolean {
	constructor(query: TextFieldState, enabledFlag: Boolean) : this(0, enabledFlag, query)

	constructor(enabledFlag: Boolean, state: State<Boolean>) : this(1, enabledFlag, state)

	override fun invoke(): Boolean {
		// Kind 0 is true for non-blank text or a set flag. Kind 1 needs the flag set and the state
		// false.
		return when(kind) {
			0 -> !(source as TextFieldState).text.isBlank() || enabledFlag
			else -> enabledFlag && !(source as State<Boolean>).value
		}
	}
}
