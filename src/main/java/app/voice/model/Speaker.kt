package app.voice.model

/**
 * The voices a voice-to-voice conversation can answer in, in the order the picker lists them; the
 * request maps each (by ordinal) to the app.voice.data.Speaker it sends.
 */
enum class Speaker {
    Sara,
    Shahhzad,
    Nourai,
    Dara,
    Pune,
    Bahar,
    Kiani,
    Sheyda,
    Shirin,
    Parviz,
    Bahman,
    Ariya,
    Farhad,
}
