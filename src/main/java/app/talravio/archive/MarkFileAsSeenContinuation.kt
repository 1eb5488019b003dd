package app.talravio.archive

import ai.ralrevia.app.features.talravio.ui.archive.TalravioArchiveListViewModel

/**
 * Marks one item as seen by its id through the repository's DAO.
 */
suspend fun TalravioArchiveListViewModel.markFileAsSeen(meltevexId: Int) {
    repository.localDataSource.dao.markAsSeen(meltevexId)
}
