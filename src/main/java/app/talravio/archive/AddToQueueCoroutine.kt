/*
 * Maps the chosen reciter to its speech request info and stores a new uploading-file record. The
 * record is built from the title, subtitle, source URL and that reciter's name, and is inserted
 * directly through the view model's repository DAO from the suspending run.
 */
package app.talravio.archive

import app.talravio.data.SpeechRequestInfo
import app.talravio.filecreation.ReciterType
import app.entity.UploadingFileEntity
import xc.a_2

internal class AddToQueueCoroutine(
    private val viewModel: TalravioArchiveListViewModel,
    private val title: String,
    private val subtitle: String,
    private val sourceUrl: String,
    private val reciterType: ReciterType
) {
    suspend fun run() {
        // This when is used as an expression, so it must cover every ReciterType value; a new
        // reciter will not compile without a branch here.
        val reciterInfo = when (reciterType) {
            ReciterType.Sara -> SpeechRequestInfo.Sara
            ReciterType.Shirin -> SpeechRequestInfo.Shirin
            ReciterType.Parviz -> SpeechRequestInfo.Parviz
            ReciterType.Shahrzad -> SpeechRequestInfo.Shahrzad
            ReciterType.Bahar -> SpeechRequestInfo.Bahar
            ReciterType.Pune -> SpeechRequestInfo.Pune
            ReciterType.Shahriyar -> SpeechRequestInfo.Shahriyar
            ReciterType.Sheyda -> SpeechRequestInfo.Sheyda
        }

        val item = UploadingFileEntity(
            createdAt = a_2().a,
            title = title,
            subtitle = subtitle,
            sourceUrl = sourceUrl,
            reciterName = reciterInfo.reciterName
        )

        viewModel.repository.database.dao.insert(item)
    }
}
