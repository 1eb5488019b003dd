package app.voice.data

/**
 * What a voice-to-voice upload carries besides the audio: [text] goes in the request's "speaker"
 * part (a Speaker's apiName).
 */
data class Voice2VoiceInput(
    val text: String
)
