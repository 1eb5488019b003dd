package melririx

/**
 * A voice-conversion speaker as the remote config lists it: its [name] and whether it is on
 * ([status]); a speaker that is off is not offered for conversion.
 */
data class MelririxSpeaker(
    val name: String,
    val status: Boolean,
)
