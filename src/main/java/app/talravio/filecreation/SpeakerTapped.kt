package app.talravio.filecreation

import app.network.result.Result
import java.io.File

suspend fun TalravioFileCreationViewModel.onSpeakerTapped(targetFile: File) {
    val speaker = selectedSpeaker.value

    val result = repository.loadSpeakerAudio(speaker.speakerKey)

    // the selection may have changed while loading; the result belongs to the speaker requested
    when (result) {
        is Result.ErrorResult -> {
            val speakerStateMap = speakerStates.value.toMutableMap()
            // The error is recorded against the speaker whose audio was requested.
            speakerStateMap[speaker] = SpeakerState.Error
            speakerStates.value = speakerStateMap
        }

        is Result.SuccessResult -> {
            val speakerStateMap = speakerStates.value.toMutableMap()
            // A fresh mutable copy is passed so playSpeaker can update states without mutating the
            // published map.
            playSpeaker(speaker, targetFile, speakerStateMap)
        }
    }
}
