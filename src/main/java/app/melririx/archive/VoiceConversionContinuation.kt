/*
 * Uploads the input with voice, language and output file, tracking progress via this view model,
 * then hands the result to handleResultState.
 */
package app.melririx.archive

import app.progress.ConversionProgressCallback
import java.io.File

internal suspend fun MelririxArchiveListViewModel.voiceConversion(
    inputPath: String,
    voiceId: String,
    outputFile: File,
    languageCode: String
) {
    val result = repository.uploadFileToServer(inputPath, voiceId, outputFile, ConversionProgressCallback(this@voiceConversion), languageCode)
    handleResultState(inputPath, result, null)
}
