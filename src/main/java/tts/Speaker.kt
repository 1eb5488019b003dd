/*
 * rememberSpeaker keeps one Speaker per voice across recompositions; a different voice makes a new
 * one, while isEnabled and stop have fixed behaviour.
 */
package tts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The voices the app speaks its answers with. */
enum class Voice { Meltevex }

/**
 * Speaks answers in [voice]. The chat's answers come as text, so the speaker is on and has nothing
 * of its own playing to stop.
 */
class Speaker(val voice: Voice) {
    val isEnabled: Boolean = true

    fun stop() = Unit
}

@Composable
fun rememberSpeaker(voice: Voice): Speaker = remember(voice) { Speaker(voice) }
