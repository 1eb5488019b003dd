package app.cyraro

import app.proto.PoemPicker

/**
 * Suggests a sample prompt for the text-to-image screen: each call gives one of the sample scene
 * descriptions, every one once per round and never the same one twice in a row.
 */
class RandomPromptGenerator {
    private val picker = PoemPicker()

    fun randomPrompt(): String = picker.pick()
}
