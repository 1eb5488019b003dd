/*
 * Sealed with two objects, so callers compare by identity and a when over it needs no else.
 */
package app.upload

/**
 * The state of the voice-conversion archive's file transfer (the download of a converted voice):
 * nothing running, or the last one failed and is offered again.
 */
sealed interface UploadState {
    data object Idle : UploadState
    data object Failed : UploadState
}
