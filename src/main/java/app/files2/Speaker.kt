/*
 * Lists the selectable voices, each with the name sent to the server, the name shown and a
 * picture.
 */
package app.files2

import androidx.annotation.DrawableRes
import ai.ralrevia.app.R

/**
 * The voices of a Melririx conversion and of text-to-speech, in picker order. [serverName] is the
 * name the config and the server use for the voice (the "speaker" of a request and of a processed
 * file), [displayName] the name the picker shows and [imageRes] its picture.
 */
enum class Speaker(val serverName: String, val displayName: String, @DrawableRes val imageRes: Int) {
    Sara("Sara", "Sara", R.drawable.img_speaker_sara),
    Shahhzad("Shahhzad", "Shahhzad", R.drawable.img_speaker_shahhzad),
    Nourai("Nourai", "Nourai", R.drawable.img_speaker_nourai),
    Dara("Dara", "Dara", R.drawable.img_speaker_dara),
    Pune("Pune", "Pune", R.drawable.img_speaker_pune);

    companion object {
        /**
         * entries lists the constants in declaration order, so moving a constant also moves it in
         * this list.
         */
        val all: List<Speaker> = entries
    }
}
