package melririx

import melririx.MelririxRemoteDataSource
import app.network.upload.UploadProgressListener
import java.io.File

/**
 * Uploads the audio with an empty second argument and a fresh progress listener.
 */
internal suspend inline fun MelririxRemoteDataSource.checkAudioValidity(carrierAudio: File) =
    fileStore.shortRequest(carrierAudio, "", UploadProgressListener())
