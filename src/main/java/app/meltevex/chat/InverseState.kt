/*
 * Negates a Boolean State on every read, so a derivedStateOf built on it tracks that state.
 */
package app.meltevex.chat

import androidx.compose.runtime.State

class InverseState(
	val state: State<Boolean>
) : () -> Boolean {
	override fun invoke(): Boolean {
		return state.value.not()
	}
}
