/*
 * True once the query field holds any character, spaces included, so it works as a derivedStateOf
 * calculation.
 */
package app.meltevex.chat

import androidx.compose.foundation.text.input.TextFieldState

class HasText(
	val query: TextFieldState
) : () -> Boolean {
	override fun invoke(): Boolean {
		return query.text.isNotEmpty()
	}
}
