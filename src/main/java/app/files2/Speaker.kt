package app.files2

import androidx.annotation.DrawableRes
import ai.ralrevia.app.R

/**
 * The target voices of a Melririx conversion, in picker order. [serverName] is the name the
 * config and the server use for the voice (the "speaker" of a request and of a processed file);
 * [imageRes] is its picture.
 */
enum class Speaker(val serverName: String, @DrawableRes val imageRes: Int) {
    Sara("Sara", R.drawable.img_speaker_sara),
    Shahhzad("Shahhzad", R.drawable.img_speaker_shahhzad),
    Nourai("Nourai", R.drawable.img_speaker_nourai),
    Dara("Dara", R.drawable.img_speaker_dara),
    Pune("Pune", R.drawable.img_speaker_pune);

    companion object {
        val all: List<Speaker> = entries
    }
}
