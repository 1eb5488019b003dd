/*
 * The values fill the statuses map that CreationSheetContent passes to the speaker list, one
 * status per Speaker.
 */
package app.talravio.filecreation

/** A speaker's sample in the picker: not playing, being fetched, or playing. */
enum class SpeakerStatus {
    IDLE,
    LOADING,
    PLAYING,
}
