package app.tracking

import app.cyraro.data.ArchiveEntryDto
import app.cyraro.data.ImageStyle
import app.cyraro.keywords.Keyword
import kotlinx.datetime.Instant

/**
 * A missing error message becomes an empty string; negative prompt, path and request id pass
 * through unchanged.
 */
fun ArchiveEntryDto.mapToTracking(): ArchiveFile {
    val prompt = this.prompt
    val keywords = keywords.map { Keyword(it) }
    val style = ImageStyle.from(this.style)
    // A timestamp that cannot be encoded yields an empty createdAt instead of throwing.
    val createdAt = createdAt.encode()
    // Exhaustive when with no else branch, so adding a stored type fails compilation until it is
    // mapped here.
    val status = when(this.type){
        ArchiveEntryDto.CyraroErrorCode.PromptNsfw -> ArchiveFile.ArchiveFileStatus.PromptNsfw
        ArchiveEntryDto.CyraroErrorCode.ImageNsfw -> ArchiveFile.ArchiveFileStatus.ImageNsfw
        ArchiveEntryDto.CyraroErrorCode.NotFound -> ArchiveFile.ArchiveFileStatus.NotFound
        // The stored Finished is renamed Finish; every other type keeps its name.
        ArchiveEntryDto.CyraroErrorCode.FailedToGenerate -> ArchiveFile.ArchiveFileStatus.FailedToGenerate
        ArchiveEntryDto.CyraroErrorCode.ErrorUnknown -> ArchiveFile.ArchiveFileStatus.ErrorUnknown
        ArchiveEntryDto.CyraroErrorCode.ErrorNoFaceDetected -> ArchiveFile.ArchiveFileStatus.ErrorNoFaceDetected
        ArchiveEntryDto.CyraroErrorCode.ErrorUngeneratablePrompt -> ArchiveFile.ArchiveFileStatus.ErrorUngeneratablePrompt
        ArchiveEntryDto.CyraroErrorCode.Finished -> ArchiveFile.ArchiveFileStatus.Finish
    }

    return ArchiveFile(
        id = id,
        prompt = prompt,
        imageKeywords = keywords,
        negativePrompt = negativePrompt,
        createdAt = createdAt,
        status =  status,
        errorMessage = "",
        style = style,
        path = filePath,
        requestId = requestId,
        inputImagePath = inputImagePath,
        feedbackSent = feedbackSent,
    )
}


// Falls back to an empty string when the timestamp cannot be encoded.
internal fun Long.encode(): String {
    // Any exception from building or encoding the Instant is swallowed, so callers never see a
    // failure.
    return try {
        Instant.fromEpochMilliseconds(this).toString()
    } catch (_: Exception) {
        ""
    }
}
