/*
 * Lists the two sheets the voice recording screen can raise.
 */
package model

/**
 * Which sheet the voice recording screen shows: the confirmation on back, or the notice that the
 * microphone could not be started (held by another app).
 */
enum class RecordingDialogType {
    BackConfirm,
    MicrophoneIsBeingUsedAlready,
}
