/*
 * Writes the new title for the given id straight through the DAO.
 */
package app.ui.actions

/**
 * Coroutine for updateTitle.
 */
internal suspend fun ArchiveListViewModel.updateTitle(newId: String, title: String) {
    archiveRepository.localDataSource.dao.updateTitle(newId, title)
}
