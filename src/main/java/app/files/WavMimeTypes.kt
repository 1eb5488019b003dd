/*
 * Holds three MIME type strings that name WAV audio.
 */
package app.files

val wavMimeTypes = listOf(
    "audio/wav",
    "audio/x-wav",
    "audio/vnd.wav"
)
