package app.melririx.archive


internal suspend fun MelririxArchiveListViewModel.updateTitle(title: String,fileId:Int) {
    repository.database.dao.updateTitle(title,fileId)
}

/** The coroutine body of a rename, as the rename sheet launches it from Java (TitleUpdater). */
class UpdateTitleContinuation(
    private val viewModel: MelririxArchiveListViewModel,
    private val title: String,
    private val fileId: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.updateTitle(title, fileId)
}
