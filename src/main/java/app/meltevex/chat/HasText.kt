package app.meltevex.chat

import androidx.compose.foundation.text.input.TextFieldState as QueryState

class HasText(
	val query: QueryState
) : () -> Boolean {
	override fun invoke(): Boolean {
		// Whitespace counts as text here, unlike the isBlank check in PageButtonEnabled.
		return query.text.isNotEmpty()
	}
}
