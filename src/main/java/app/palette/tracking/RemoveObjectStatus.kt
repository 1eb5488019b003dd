/*
 * Holds the status types of remove-object requests and maps each kind of image input to the stage
 * it goes through.
 */
package app.palette.tracking

import app.palette.removeobject.OperationStage

/** What a loading remove-object request is waiting for (ImageRequestState.Loading). */
enum class RequestState {
    Uploading,
    Downloading,
}

/** The AI status of a finished remove-object request (aiResponse.status); 2000 is a result. */
enum class UploadStatus2(val code: Int) {
    Success(2000),
    UnknownError(-1);

    companion object {
        /**
         * Takes the first entry with that code, so 2000 gives Success and any other value, such as
         * 500, gives UnknownError.
         */
        fun fromInt(code: Int): UploadStatus2 = entries.firstOrNull { it.code == code } ?: UnknownError
    }
}

/** The remove-object call a request goes through: a first removal, a further one, or the final upsampled image. */
fun ImagePaths.toOperationStage(): OperationStage = when (this) {
    is ImagePaths.ImagePair -> OperationStage.InitialState
    is ImagePaths.ImageReference -> OperationStage.MiddleState
    is ImagePaths.ImagePathsWithSize -> OperationStage.FinalState
}
