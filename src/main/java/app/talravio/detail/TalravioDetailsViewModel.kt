/*
 * Holds one VoicePlayer for the ViewModel's whole life: onCompactChanged loads an item's file into
 * it and remembers the item, and onCleared closes it. Load state reaches the UI through uiState
 * and copy's feedback through messages, while export, share and delete return their message string
 * to the caller. Export takes two steps: createExportIntent opens the document picker, then
 * saveExport copies the file into the Uri that the picker returned.
 */
package app.talravio.detail

import ai.ralrevia.app.R
import ai.ralrevia.app.features.talravio.data.TalravioRepository
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import androidx.activity.result.ActivityResult
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ui.screen.VoicePlayer
import app.ui3.FileShareHelper
import archive.AvashoFileView
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The player of a spoken text (PlayerToolbar): it loads the archive item's file into one player,
 * plays, seeks, exports, shares, copies and deletes it; what it did comes back as a message.
 */
class TalravioDetailsViewModel(
    application: Application,
    private val repository: TalravioRepository,
) : AndroidViewModel(application) {

    /** Whether the item's file is loaded ([isLoaded]) and could be played ([isPlayable]). */
    data class UiState(val isLoaded: Boolean = false, val isPlayable: Boolean = false)

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    val player = VoicePlayer(MediaPlayer(), application)

    /** Plays and pauses: the same player. */
    val controller get() = player

    /** One file plays at a time: the playing item's index in the toolbar's list. */
    val currentIndex = 0

    /**
     * There is no replay, so a message emitted while nobody collects is dropped. While collectors
     * exist, up to four undelivered messages are buffered; after that, tryEmit returns false and
     * the message is lost.
     */
    private val _messages = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val messages: SharedFlow<String> = _messages

    private var feedbackSent: Boolean? = null
    private var item: AvashoFileView? = null

    fun updateFeedbackSent(sent: Boolean?) { feedbackSent = sent }

    /** Loads [item]'s file into the player, once per item. */
    fun onCompactChanged(item: AvashoFileView, compact: Boolean) {
        // Skips reloading when the same item id comes back after a load. isLoaded is set true even
        // when prepare reports the file unplayable, so an unplayable item is not retried until a
        // different item has been loaded.
        if (this.item?.id == item.id && _uiState.value.isLoaded) return
        this.item = item
        // Pauses the previous item and resets the player before the new file is prepared with
        // isAutoPlay off, so loading never starts playback by itself. The Boolean that prepare
        // returns becomes isPlayable.
        player.pause()
        player.reset()
        val playable = player.prepare(File(item.filePath), force = true, isAutoPlay = false)
        _uiState.value = UiState(isLoaded = true, isPlayable = playable)
    }

    /** Seeks to [seconds] from the start. */
    fun seekTo(seconds: Float) = player.seekToFraction(seconds)

    fun createExportIntent(item: AvashoFileView, context: Context): Intent =
        Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("audio/wav")
            .putExtra(Intent.EXTRA_TITLE, item.title + "." + File(item.filePath).extension)

    /** Writes the file where the picker pointed; the message tells how it went. */
    fun saveExport(result: ActivityResult, item: AvashoFileView, context: Context): String {
        val uri = result.data?.data ?: return context.getString(R.string.action_cannot_be_performed)
        // runCatching turns both a null output stream (through !!) and an I/O failure during the
        // copy into a failed result. use closes both streams either way.
        val saved = runCatching {
            context.contentResolver.openOutputStream(uri)!!.use { out -> File(item.filePath).inputStream().use { it.copyTo(out) } }
        }.isSuccess
        return context.getString(if (saved) R.string.msg_file_saved else R.string.action_cannot_be_performed)
    }

    /** Shares the loaded item's text. */
    fun shareText(context: Context) {
        FileShareHelper(context).shareText(item?.text ?: return)
    }

    /** Shares the item's audio file. */
    fun share(item: AvashoFileView, context: Context): String =
        if (FileShareHelper(context).shareFile(File(item.filePath))) context.getString(R.string.share)
        else context.getString(R.string.action_cannot_be_performed)

    /** Stops the player and deletes the item's file and row. */
    fun delete(item: AvashoFileView, context: Context): String {
        // The player pauses at once, but the repository delete runs in viewModelScope, so the
        // returned message comes back before the delete finishes. A delete still running when the
        // ViewModel is cleared is cancelled along with the scope.
        player.pause()
        viewModelScope.launch { repository.deleteProcessedFile(item.entity) }
        return context.getString(R.string.is_deleted)
    }

    fun copy(item: AvashoFileView) {
        // getSystemService may return null; the clip is then skipped, but the copied message is
        // still emitted.
        val clipboard = getApplication<Application>().getSystemService(ClipboardManager::class.java)
        clipboard?.setPrimaryClip(ClipData.newPlainText(item.title, item.text))
        _messages.tryEmit(getApplication<Application>().getString(R.string.text_copied))
    }

    override fun onCleared() = player.close()
}
