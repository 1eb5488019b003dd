/*
 * Submits the audio file to fileStore.shortRequest, ignoring progress through an empty listener.
 */
package melririx

import melririx.MelririxRemoteDataSource
import app.files.ProgressListener
import java.io.File

internal suspend inline fun MelririxRemoteDataSource.checkAudioValidity(carrierAudio: File) =
    fileStore.shortRequest(carrierAudio, "", ProgressListener { _, _, _ -> })
