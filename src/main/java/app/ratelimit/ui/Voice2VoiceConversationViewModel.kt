/*
 * Runs the voice conversation as a loop on viewModelScope. listen starts a SpeechDetector fed by
 * an AudioRecorder; onSpeech uploads each finished take and downloads the answer; speak plays it
 * and listens again when playback completes. state carries the status shown on screen, and
 * rateLimit and rateLimitReached carry the limit. stopAudio is the one teardown for recorder,
 * detector and player, and each step calls it first.
 */
package app.ratelimit.ui

import android.app.Application
import android.media.MediaPlayer
import android.os.SystemClock
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.function.Supplier
import app.meltevex.MeltevexRepository
import app.network.result.DataSourceException
import app.network.result.Result
import app.ui3.ClearInputEvent
import app.ui3.NoNavigation
import app.utils.ratelimit.ChatMode
import app.utils.ratelimit.RateLimiter
import app.voice.data.DataFileHolder
import app.voice.data.Voice2VoiceInput
import app.voice.model.ConversationEvent
import app.voice.model.RateLimitStatus
import app.voice.model.Voice2VoiceConfig
import app.voice.model.Voice2VoiceConversationState
import app.voice.model.VoiceStatus
import com.konovalov.vad.silero.config.FrameSize
import com.konovalov.vad.silero.config.Mode
import com.konovalov.vad.silero.config.SampleRate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import voice.audio.AudioRecorder
import voice.audio.SpeechDetector
import java.io.File
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds

/**
 * A spoken conversation inside the chat [parentConversationId]: listen (the VAD cuts each take at
 * the end of speech), upload the take, play the spoken answer, listen again. HTTP 429 starts the
 * twelve-hour voice-chat limit.
 */
class Voice2VoiceConversationViewModel(
    private val parentConversationId: String,
    private val application: Application,
    private val repository: MeltevexRepository,
    rateLimiterFactory: RateLimiter.RateLimiterFactory,
) : ViewModel() {

    /** Builds the view model for one parent conversation (the screen's assisted factory). */
    fun interface Factory {
        fun create(conversationId: String): Voice2VoiceConversationViewModel
    }

    /**
     * The detector receives this whole config, and the recorder's start call receives the same
     * sample rate and frame size, so the two stay in step.
     */
    private val config = Voice2VoiceConfig(
        mode = Mode.NORMAL,
        sampleRate = SampleRate.SAMPLE_RATE_16K,
        frameSize = FrameSize.FRAME_SIZE_512,
        silenceDuration = 800.milliseconds,
        speechDuration = 100.milliseconds,
    )

    private val rateLimiter = rateLimiterFactory.create(ChatMode.MeltevexVoice2Voice, Supplier<CoroutineScope> { viewModelScope })

    private val stateFlow = MutableStateFlow(Voice2VoiceConversationState())
    val state: StateFlow<Voice2VoiceConversationState> = stateFlow.asStateFlow()

    private val rateLimitState = mutableStateOf<RateLimitStatus>(RateLimitStatus.None)
    val rateLimit: State<RateLimitStatus> = rateLimitState

    /**
     * With no replay, a limit reached while nobody collects is not delivered; the one buffer slot
     * lets emit return without waiting for a slow collector.
     */
    private val rateLimitEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** One emission each time the limit is reached, so the screen opens its sheet. */
    val rateLimitReached: SharedFlow<Unit> = rateLimitEvents.asSharedFlow()

    private var detector: SpeechDetector? = null
    private var recorder: AudioRecorder? = null
    private var player: MediaPlayer? = null
    /**
     * Marks on the elapsed-realtime clock when the last listen started; stopAudio measures the
     * exchange length from this point.
     */
    private var listenedAt = 0L

    /** Starts (or, with [retry], restarts after an error) listening, unless the limit is reached. */
    fun startConversation(retry: Boolean) {
        // Without retry, an already active session is left alone; with retry the call always goes
        // on to the limit check.
        if (!retry && state.value.isSessionActive) return
        viewModelScope.launch {
            // A positive wait means the limit is still on: for example, 3 600 000 ms goes to
            // onRateLimit as one hour instead of listening.
            val waitMs = rateLimiter.checkRateLimitStatus()
            if (waitMs > 0) {
                onRateLimit(waitMs)
            } else {
                listen()
            }
        }
    }

    /** Stops the microphone and any answer being played; the session waits on hold. */
    fun pauseConversation() {
        stopAudio()
        // Only an active session moves to ON_HOLD; otherwise the status stays as it was.
        if (state.value.isSessionActive) stateFlow.update { it.copy(status = VoiceStatus.ON_HOLD) }
    }

    fun onEvent(event: ConversationEvent) {
        when (event) {
            // The indicator resumes from ON_HOLD or FIRST_LOAD; in any other status it toggles
            // mute, which onSpeech reads to drop takes.
            ConversationEvent.IndicatorClicked -> when (state.value.status) {
                VoiceStatus.ON_HOLD, VoiceStatus.FIRST_LOAD -> startConversation(retry = true)
                else -> stateFlow.update { it.copy(isMuted = !it.isMuted) }
            }
            // Cutting in stops the answer and listens again. listen's stopAudio then records the
            // exchange while the status is still SPEAKING, and releases the player.
            ConversationEvent.Interrupt -> {
                player?.stop()
                listen()
            }
            ConversationEvent.EndConversation -> pauseConversation()
            else -> Unit
        }
    }

    private fun listen() {
        // Stops any previous recorder before a new one starts, and releases any player.
        stopAudio()
        stateFlow.update { it.copy(status = VoiceStatus.LISTENING, isSearching = false) }
        // The exchange timer starts with listening, so the stored duration covers the take, the
        // upload and the answer.
        listenedAt = SystemClock.elapsedRealtime()
        // Both callbacks launch on viewModelScope, so their handling moves onto the main thread
        // whatever thread the detector calls from.
        val speechDetector = SpeechDetector(
            application,
            config,
            onNoSpeech = { viewModelScope.launch { pauseConversation() } },
            onRecorded = { file -> viewModelScope.launch { onSpeech(file) } },
        )
        detector = speechDetector
        val audioRecorder = AudioRecorder(speechDetector)
        recorder = audioRecorder
        // Without the microphone (no permission, no device) the conversation fails instead of
        // crashing.
        runCatching { audioRecorder.start(config.sampleRate.value, config.frameSize.value) }
            .onFailure { fail() }
    }

    private suspend fun onSpeech(file: File) {
        stopAudio()
        // A take recorded while muted is dropped and listening goes on.
        if (state.value.isMuted) {
            listen()
            return
        }
        stateFlow.update { it.copy(status = VoiceStatus.THINKING, requestStatus = NoNavigation) }
        val current = state.value
        // The speaker is matched by position: the state's speaker ordinal picks the Speaker entry
        // whose apiName is sent, so both enums must list the speakers in the same order.
        val upload = repository.uploadVoice(
            sample = DataFileHolder(file),
            input = Voice2VoiceInput(app.voice.data.Speaker.entries[current.speaker.ordinal].apiName),
            conversationId = current.conversationId,
            newConversationId = parentConversationId,
        )
        when (upload) {
            is Result.SuccessResult -> {
                // The server's conversation id is kept for the next take, and each successful
                // upload counts once against the limit.
                stateFlow.update { it.copy(conversationId = upload.data.conversationId) }
                rateLimiter.increaseCount()
                when (val answer = repository.downloadVoice(upload.data.talravioId)) {
                    is Result.SuccessResult -> speak(answer.data)
                    is Result.ErrorResult -> fail()
                }
            }
            is Result.ErrorResult -> {
                val error = upload.error
                // Only an HTTP 429 from the server starts the limit; any other error, network
                // errors included, ends in ERROR.
                if (error is DataSourceException.RemoteDataSourceException && error.code == 429) {
                    // The limiter stores the limit, and the sheet gets the same 12 hours, which is
                    // 43 200 000 ms.
                    rateLimiter.startManualRateLimitFor(12.hours)
                    onRateLimit(12.hours.inWholeMilliseconds)
                } else {
                    fail()
                }
            }
        }
    }

    private suspend fun speak(audio: File) {
        // SPEAKING is set before playback so that the completion listener and stopAudio both see
        // it.
        stateFlow.update { it.copy(status = VoiceStatus.SPEAKING, requestStatus = ClearInputEvent) }
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            val mediaPlayer = MediaPlayer()
            player = mediaPlayer
            runCatching {
                mediaPlayer.setDataSource(audio.absolutePath)
                // Completion restarts listening only while the status is still SPEAKING, so an
                // answer ending after an error or a hold does not reopen the microphone.
                mediaPlayer.setOnCompletionListener { if (state.value.status == VoiceStatus.SPEAKING) listen() }
                // prepare() blocks until the local file is ready; a failure in any of these four
                // calls becomes ERROR instead of a crash.
                mediaPlayer.prepare()
                mediaPlayer.start()
            }.onFailure { fail() }
        }
    }

    private fun fail() {
        stopAudio()
        stateFlow.update { it.copy(status = VoiceStatus.ERROR, isSearching = false) }
    }

    private suspend fun onRateLimit(waitMs: Long) {
        stopAudio()
        // Records when the limit was shown, on the elapsed-realtime clock, with the wait as a
        // Duration: 43 200 000 ms becomes 12 h.
        rateLimitState.value = RateLimitStatus.RateLimit(SystemClock.elapsedRealtime(), waitMs.milliseconds)
        stateFlow.update { it.copy(status = VoiceStatus.ON_HOLD, isRateLimit = true) }
        // The event follows the state change, so a collector reacting to it already sees ON_HOLD
        // and isRateLimit set.
        rateLimitEvents.emit(Unit)
    }

    private fun stopAudio() {
        recorder?.stop()
        recorder = null
        detector?.close()
        detector = null
        // Only an exchange that reached playback is stored: with listenedAt at 10 000 and now at
        // 25 500, 15 500 ms go to the conversation's total.
        if (player != null && state.value.status == VoiceStatus.SPEAKING) {
            // One exchange (the take and its spoken answer, played to its end or cut) ends: its time adds to the voice chat's length, also after the view model is cleared.
            val exchangeMs = SystemClock.elapsedRealtime() - listenedAt
            // The !! expects a conversation id, which a successful upload sets before any answer
            // plays.
            ProcessLifecycleOwner.get().lifecycleScope.launch { repository.localDataSource.dao.addVoice2VoiceDuration(state.value.conversationId!!, exchangeMs) }
        }
        player?.release()
        player = null
    }

    override fun onCleared() {
        // Clearing the view model releases the microphone and the player, and stores the time of
        // an answer still playing.
        stopAudio()
    }
}
