/*
 * Marks one file as seen by id through the repository's database DAO.
 */
package app.melririx.archive


internal suspend fun MelririxArchiveListViewModel.markFileAsSeen(fileId: Int) {
    repository.database.dao.markFileAsSeen(fileId)
}
