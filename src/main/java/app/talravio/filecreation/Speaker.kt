package app.talravio.filecreation

import androidx.annotation.DrawableRes
import ai.ralrevia.app.R

/**
 * The voices text-to-speech can speak in, in picker order; [serverName] is the speaker a request
 * sends, [displayName] the name the picker shows and [imageRes] its picture.
 */
enum class Speaker(val serverName: String, val displayName: String, @DrawableRes val imageRes: Int) {
    Sara("Sara", "Sara", R.drawable.img_speaker_sara),
    Shahhzad("Shahhzad", "Shahhzad", R.drawable.img_speaker_shahhzad),
    Nourai("Nourai", "Nourai", R.drawable.img_speaker_nourai),
    Dara("Dara", "Dara", R.drawable.img_speaker_dara),
    Pune("Pune", "Pune", R.drawable.img_speaker_pune),
}

/** A speaker's sample in the picker: not playing, being fetched, or playing. */
enum class SpeakerStatus {
    IDLE,
    LOADING,
    PLAYING,
}
