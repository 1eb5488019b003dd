package app.cyraro.descriptor

import app.voice.model.VoiceStatus

/**
 * Kind 0 checks a String for being non-empty; any other kind checks a VoiceStatus for ON_HOLD. A
 * wrong value type fails the cast.
 */
class PredicateAction(
    private val kind: Int,
    private val value: Any?
) : () -> Boolean {
    override fun invoke(): Boolean {
        return when (kind) {
            0 -> (value as String).isNotEmpty()
            else -> (value as VoiceStatus) == VoiceStatus.ON_HOLD
        }
    }
}
