/*
 * Deletes the archive row for the value passed, which the view model gives as the archive id.
 */
package archive.detail

class RemoveFileCoroutine(private val viewModel: ArchiveDetailViewModel, private val path: String) {
    suspend fun run() {
        viewModel.repository.localDataSource.dao.deleteRequest(path)
    }
}
