package app.melririx.archive

import melririx.MelririxDao

internal suspend fun MelririxArchiveListViewModel.markFileAsSeen(fileId: Int) {
    (repository.storage.dao as MelririxDao).markAsSeen(fileId)
}
