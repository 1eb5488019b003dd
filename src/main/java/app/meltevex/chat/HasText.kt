package app.meltevex.chat

import app.designsystem.textfield.QueryState

class HasText(
	val query: QueryState
) : () -> Boolean {
	override fun invoke(): Boolean {
		// Whitespace counts as text here, unlike the isBlank check in PageButtonEnabled.
		return query.text.isNotEmpty()
	}
}
