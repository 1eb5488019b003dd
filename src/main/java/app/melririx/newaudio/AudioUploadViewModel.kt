/*
 * Backs the screen where a user supplies a voice clip and picks a speaker. A finished recording or
 * a file path from the saved state goes straight into selectedSource as a preview, while
 * isAllowedAudio and checkIfUriDurationIsOk vet a picked URI. The speaker list follows the local
 * config, and canGenerate turns true once a preview and a speaker are both set. Failures go out as
 * UiError values on uiEvents, and onCleared frees the player, the retriever and the recorder.
 */
package app.melririx.newaudio

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ai.ralrevia.app.R
import app.config.dao.ConfigRepository
import app.files.FileCache
import app.files.wavMimeTypes
import app.preview.state.PreviewState
import app.files2.Speaker as MelririxSpeaker
import app.ui.screen.VoicePlayer
import app.ui3.UiError
import app.ui3.UiExceptionMapper
import app.ui.stateInLifecycle
import app.melririx.newaudio.VoiceRecorderState as VoiceRecorder
import app.utils.files.isAcceptedFile as isMimeTypeAndExtensionAllowed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import kotlin.time.Duration.Companion.seconds

class AudioUploadViewModel(
    @JvmField val prefs: SharedPreferences,
    val fileCache: FileCache,
    val resourceProvider: UiExceptionMapper,
    savedStateHandle: SavedStateHandle,
    application: Application,
    configRepository: ConfigRepository,
) : AndroidViewModel(application) {

    companion object {
        /**
         * Shared by the recorder and checkIfUriDurationIsOk; that check uses >=, so a 60000 ms
         * clip is refused while 59999 ms passes.
         */
        val MAX_DURATION = 60.seconds
    }

    /**
     * With no replay or buffer, an error emitted while nothing collects is dropped.
     */
    val uiEvents: MutableSharedFlow<UiError> = MutableSharedFlow()
    val uiEventsFlow: SharedFlow<UiError> = uiEvents

    val selectedSource = MutableStateFlow<PreviewState>(PreviewState.Idle)
    val selectedSourceFlow = selectedSource.asStateFlow()

    // Speakers that have no config entry or whose config entry is enabled
    val selectedFiles = configRepository.local.speakers
        .map { configs ->
            MelririxSpeaker.all.filter { speaker ->
                val config = configs.firstOrNull { speaker.serverName == it.name }
                config == null || config.status
            }
        }
        .stateInLifecycle(initialValue = MelririxSpeaker.all)
    /**
     * Null means no speaker is chosen; init resets it when the speaker leaves selectedFiles.
     */
    val selectedAudio = MutableStateFlow<MelririxSpeaker?>(null)
    val selectedAudioFlow = selectedAudio.asStateFlow()
    /**
     * A preview with no speaker, or a speaker while the source is Idle, both give false.
     */
    val canGenerate = combine(
        selectedSource,
        selectedAudio
    ) { source, audio ->
        source is PreviewState.Preview && audio != null
    }.stateInLifecycle(initialValue = false)

    val audioPlayer = VoicePlayer(MediaPlayer(), application)

    /**
     * The callback replaces any earlier source with the finished recording.
     */
    val audioRecorder: VoiceRecorder = VoiceRecorder(
        application,
        MAX_DURATION,
        viewModelScope,
    ) { file ->
        selectedSource.value = PreviewState.Preview(file = file)
    }

    init {
        savedStateHandle.get<String>("filePath")?.let { filePath ->
            val file = File(filePath)
            selectedSource.value = PreviewState.Preview(file = file)
        }
        // Clear the selected speaker once it is no longer among the available ones
        viewModelScope.launch {
            combine(selectedFiles, selectedAudioFlow) { speakers, speaker ->
                if (speaker != null && !speakers.contains(speaker)) {
                    // If the config later disables the chosen speaker, selectedFiles loses it and
                    // the choice goes back to null, so canGenerate turns false.
                    selectedAudio.update { null }
                }
            }.launchIn(this)
        }
    }

    /**
     * Returns false with an unknown-error event for a null URI or a zero or unreadable duration,
     * false with a too-long message at or past MAX_DURATION, and true otherwise.
     */
    suspend fun checkIfUriDurationIsOk(context: Context, uri: Uri?): Boolean {
        if (uri == null) {
            uiEvents.emit(
                value = UiError(
                    resourceProvider.getUnknownErrorMessage(),
                    true
                )
            )
            return false
        }
        // A missing retriever, a throwing setDataSource or a non-numeric value all become 0, which
        // the next check rejects.
        val durationMs = runCatching {
            durationRetriever?.run {
                setDataSource(context, uri)
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
            } ?: 0L
        }.getOrDefault(0L)
        if (durationMs <= 0) {
            uiEvents.emit(
                value = UiError(
                    resourceProvider.getUnknownErrorMessage(),
                    true
                )
            )
            return false
        }
        if (durationMs >= MAX_DURATION.inWholeMilliseconds) {
            uiEvents.emit(
                value = UiError(
                    resourceProvider.context.getString(R.string.audio_is_to_long),
                    true
                )
            )
            return false
        }
        return true
    }

    /**
     * An mp3 MIME type and extension, or one of wavMimeTypes with wav, pass; a null URI fails both
     * and gets the message.
     */
    suspend fun isAllowedAudio(context: Context, uri: Uri?): Boolean {
        val isMp3 = uri != null && uri.isMimeTypeAndExtensionAllowed(
            context,
            listOf("audio/mpeg"),
            "mp3"
        )
        if (isMp3 || (uri != null && uri.isMimeTypeAndExtensionAllowed(
                context,
                wavMimeTypes,
                "wav"
            ))
        ) return true
        uiEvents.emit(
            value = UiError(
                resourceProvider.context.getString(R.string.we_only_accept_wav_mp3),
                true
            )
        )
        return false
    }

    /**
     * Null when construction throws, and then every duration check of a non-null URI fails.
     */
    val durationRetriever: MediaMetadataRetriever? = runCatching {
        MediaMetadataRetriever()
    }.getOrNull()

    override fun onCleared() {
        // Wrapped so that a failing release does not stop the player release.
        runCatching {
            durationRetriever?.release()
        }
        audioPlayer.mediaPlayer.release()
        // viewModelScope is cancelled by now, so cleanup runs on the process-wide scope.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Default) {
            audioRecorder.clear()
        }
    }

    /**
     * Set back to false by ComposeCallbacks built with kind 1.
     */
    var isProcessing = false
}
