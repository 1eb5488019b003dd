package melririx

/**
 * The voice-conversion speakers from the remote config, in the order the config gives them.
 */
data class MelririxSpeakers(
    val speakers: List<MelririxSpeaker>,
) {
    /** The speakers that are switched on. */
    val enabled: List<MelririxSpeaker>
        get() = speakers.filter { it.status }
}
