/*
 * Holds a VoicePlayer built on a fresh MediaPlayer for as long as the view model lives, and stops
 * and frees it when the view model is cleared.
 */
package ai.ralrevia.app.features.talravio.ui.detail

import android.app.Application
import android.media.MediaPlayer
import androidx.lifecycle.AndroidViewModel
import app.ui.screen.VoicePlayer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TalravioDetailsBottomSheetViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    val audioPlayer = VoicePlayer(MediaPlayer(), application)

    override fun onCleared() {
        val player = audioPlayer.mediaPlayer
        // MediaPlayer.stop throws when the player is in the wrong state, and release must still
        // run.
        runCatching { player.stop() }
        player.release()
    }
}
