package app.melririx.archive

import melririx.MelririxDao

internal suspend fun MelririxArchiveListViewModel.updateTitle(title: String,fileId:Int) {
    (repository.storage.dao as MelririxDao).updateTitle(title,fileId)
}
