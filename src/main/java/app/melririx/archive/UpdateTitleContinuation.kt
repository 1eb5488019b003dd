package app.melririx.archive


internal suspend fun MelririxArchiveListViewModel.updateTitle(title: String,fileId:Int) {
    repository.database.dao.updateTitle(title,fileId)
}
