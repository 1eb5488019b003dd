package app.talravio.filecreation

import app.network.result.Result
import java.io.File

suspend fun TalravioFileCreationViewModel.onSpeakerTapped(targetFile: File) {
    val speaker = selectedSpeaker.value

    val result = repository.loadSpeakerAudio(speaker.speakerKey)

    // the selection is read again, it may have changed while loading
    when (result) {
        is Result.ErrorResult -> {
            val speakerStateMap = speakerStates.value.toMutableMap()
            // The error is recorded against the current selection, not the speaker whose audio was
            // requested.
            speakerStateMap[selectedSpeaker.value] = SpeakerState.Error
            speakerStates.value = speakerStateMap
        }

        is Result.SuccessResult -> {
            val speakerStateMap = speakerStates.value.toMutableMap()
            // A fresh mutable copy is passed so playSpeaker can update states without mutating the
            // published map.
            playSpeaker(selectedSpeaker.value, targetFile, speakerStateMap)
        }
    }
}
