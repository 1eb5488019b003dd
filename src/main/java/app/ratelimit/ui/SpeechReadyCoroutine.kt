/*
 * Sends a recorded speech file for a voice-to-voice answer and plays the reply audio. The state
 * moves to THINKING, and a timer is started that can later flag searching. Connectivity is
 * checked, then the file is posted with the mapped speaker. The answer audio is then fetched by
 * the returned id and played through the timeout monitor's player. Every failure path sets ERROR,
 * stops the timer and resets the recorder, voice-activity fields and timeout monitor. A server 429
 * starts a twelve-hour rate limit instead of showing an error message.
 */
package app.ratelimit.ui

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.network.result.DataSourceException
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.ui3.ChatInitialState
import app.ui3.ChatUiState
import app.ui3.ClearInputEvent
import app.ui3.NoNavigation
import app.ui3.UiError
import app.voice.data.DataFileHolder
import app.voice.data.Speaker
import app.voice.model.RateLimitHit
import app.voice.model.Voice2VoiceConversationState
import app.voice.model.VoiceStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import voice.audio.AudioPlayer
import java.io.File

private suspend fun Voice2VoiceConversationViewModel.onSpeechReady(file: File, localState: Voice2VoiceConversationState) {
    // Clears any earlier request status before the new request, so an old error or event does not
    // carry over.
    stateFlow.update { it.copy(status = VoiceStatus.THINKING, requestStatus = ChatInitialState) }

    // Waiting for the previous job to finish keeps at most one searching timer running.
    speakJob?.cancelAndJoin()
    speakJob = viewModelScope.launch(Dispatchers.IO) {
        // After ten seconds, isSearching is set when the localState snapshot's requestStatus is
        // NoNavigation.
        delay(TimeConstants.tenSeconds)
        if (localState.requestStatus == NoNavigation) {
            stateFlow.update { it.copy(isSearching = true) }
        }
    }

    // The offline case ends early with error code 6 and the no-internet message, and sends no
    // analytics event.
    if (!networkHandler.isConnected()) {
        stateFlow.update {
            it.copy(
                status = VoiceStatus.ERROR,
                requestStatus = UiError(errorCode = 6, message = apiService.noInternetMessage()),
                isSearching = false,
            )
        }
        // This reset readies capture for the next utterance; the same sequence closes every
        // failure path below.
        recorder.reset()
        vadManager.speechStarted = false
        vadManager.speechActive = false
        vadManager.silenceFrames = 0
        timeoutMonitor.reset()
        return
    }

    eventHandler.send(AnalyticsEvent("v2v_send_request"))
    val dataFileHolder = DataFileHolder(file)
    val res = repository.sendSpeech(
        file = dataFileHolder,
        speaker = when (localState.speaker.ordinal) {
            0 -> Speaker.Sara
            1 -> Speaker.Shahhzad
            2 -> Speaker.Nourai
            3 -> Speaker.Dara
            4 -> Speaker.Pune
            5 -> Speaker.Bahar
            6 -> Speaker.Kiani
            7 -> Speaker.Sheyda
            8 -> Speaker.Shirin
            9 -> Speaker.Parviz
            10 -> Speaker.Bahman
            11 -> Speaker.Ariya
            12 -> Speaker.Farhad
            else -> throw NoWhenBranchMatchedException()
        },
        conversationId = localState.conversationId,
        sessionId = sessionId,
    )

    when (res) {
        is SuccessResult -> {
            val speech = res.data
            // The returned conversationId is stored in state, and requestStatus becomes
            // NoNavigation while the audio is fetched.
            stateFlow.update { it.copy(conversationId = speech.conversationId, requestStatus = NoNavigation) }

            // The answer audio comes from a second request, keyed by the id in the first response.
            val speechContent = repository.fetchSpeech(id = speech.talravioId)
            when (speechContent) {
                is SuccessResult -> {
                    // Stops the searching timer before switching to SPEAKING, so isSearching
                    // cannot be set afterwards.
                    speakJob?.cancelAndJoin()
                    stateFlow.update { it.copy(status = VoiceStatus.SPEAKING, requestStatus = ClearInputEvent, isSearching = false) }

                    // The player is reset before the new in-memory data source is set, prepared
                    // and started.
                    timeoutMonitor.player.apply {
                        reset()
                        setDataSource(AudioPlayer.ByteArrayDataSource(speechContent.data))
                        prepare()
                        start()
                    }
                    eventHandler.send(AnalyticsEvent("v2v_receive_answer"))
                }

                is ErrorResult -> {
                    // Only remote errors are reported to analytics; every error kind still leads
                    // to the ERROR state below.
                    if (speechContent.error is DataSourceException.RemoteDataSourceException) {
                        eventHandler.send(AnalyticsEvent("v2v_receive_error"))
                    }
                    speakJob?.cancelAndJoin()
                    stateFlow.update {
                        it.copy(
                            status = VoiceStatus.ERROR,
                            requestStatus = UiError(errorCode = 6, message = apiService.errorMessage(speechContent.error)),
                            isSearching = false,
                        )
                    }
                    recorder.reset()
                    vadManager.speechStarted = false
                    vadManager.speechActive = false
                    vadManager.silenceFrames = 0
                    timeoutMonitor.reset()
                }
            }
        }

        is ErrorResult -> {
            val err = res.error
            // For example, a remote error with code 429 starts the rate limit, while a 500 or a
            // local error shows an error message instead.
            val shouldStartRateLimit = err is DataSourceException.RemoteDataSourceException && err.code == 429
            speakJob?.cancelAndJoin(); if (err is DataSourceException.RemoteDataSourceException) { eventHandler.send(AnalyticsEvent("v2v_receive_error")) }

            // When rate limited, requestStatus stays ChatInitialState and isRateLimit is set, so
            // no error message appears.
            val requestStatusValue: ChatUiState = if (shouldStartRateLimit) {
                rateLimiter.startManualRateLimitFor(TimeConstants.twelveHours)
                // The event carries the elapsed-realtime timestamp and the duration, so a receiver
                // can compute the end as that timestamp plus twelve hours.
                eventChannel.send(RateLimitHit.Hit(SystemClock.elapsedRealtime(), TimeConstants.twelveHours))
                ChatInitialState
            } else {
                UiError(errorCode = 6, message = apiService.errorMessage(err))
            }

            stateFlow.update {
                it.copy(
                    status = VoiceStatus.ERROR,
                    requestStatus = requestStatusValue,
                    isSearching = false,
                    isRateLimit = shouldStartRateLimit,
                )
            }
            // This is the same reset as the other failure paths, run after the state update.
            recorder.reset()
            vadManager.speechStarted = false
            vadManager.speechActive = false
            vadManager.silenceFrames = 0
            timeoutMonitor.reset()
        }
    }
}
