package app.tracking

import app.cyraro.data.ImageStyle
import encoding.InstantEncoder
import keywordmapping.KeywordMapper
import remote.ArchiveEntryDto
import remote.ImageRefParser
import time.Instant

/**
 * Missing prompt and error message become empty strings; negative prompt, sampler and url pass
 * through unchanged.
 */
fun ArchiveEntryDto.mapToTracking(): ArchiveFile {
    val prompt = this.prompt
    val imageRefs = ImageRefParser.parse(images)
    val keywords = imageRefs.map { KeywordMapper.toKeyword(it) }
    val style = ImageStyle.from(this.style)
    // A timestamp that cannot be encoded yields an empty createdAt instead of throwing.
    val createdAt = timestamp.encode()
    // Exhaustive when with no else branch, so adding a DTO status fails compilation until it is
    // mapped here.
    val status = when(this.status){
        ArchiveEntryDto.Status.PromptNsfw -> ArchiveFile.ArchiveFileStatus.PromptNsfw
        ArchiveEntryDto.Status.ImageNsfw -> ArchiveFile.ArchiveFileStatus.ImageNsfw
        ArchiveEntryDto.Status.NotFound -> ArchiveFile.ArchiveFileStatus.NotFound
        // The DTO's Failed is renamed FailedToGenerate; every other status keeps its name.
        ArchiveEntryDto.Status.Failed -> ArchiveFile.ArchiveFileStatus.FailedToGenerate
        ArchiveEntryDto.Status.ErrorUnknown -> ArchiveFile.ArchiveFileStatus.ErrorUnknown
        ArchiveEntryDto.Status.ErrorNoFaceDetected -> ArchiveFile.ArchiveFileStatus.ErrorNoFaceDetected
        ArchiveEntryDto.Status.ErrorUngeneratablePrompt -> ArchiveFile.ArchiveFileStatus.ErrorUngeneratablePrompt
        ArchiveEntryDto.Status.Finish -> ArchiveFile.ArchiveFileStatus.Finish
    }

    return ArchiveFile(
        id = id,
        prompt = prompt.orEmpty(),
        imageKeywords = keywords,
        negativePrompt = negativePrompt,
        createdAt = createdAt,
        status =  status,
        errorMessage = errorMessage.orEmpty(),
        sampler = sampler,
        style = style,
        isNsfw = isNsfw,
        imageUrl = url
    )
}


// Falls back to an empty string when the timestamp cannot be encoded.
internal fun Long.encode(): String {
    // Any exception from building or encoding the Instant is swallowed, so callers never see a
    // failure.
    return try {
        InstantEncoder().encode(Instant(this))
    } catch (_: Exception) {
        ""
    }
}
