/*
 * Deletes an archived entry from the repository by its id.
 */
package app.ui.actions

import app.actions.ListEntry

/**
 * Coroutine for removeRequest.
 */
internal suspend fun ArchiveListViewModel.removeRequest(item: ListEntry) {
    val id = item.id
    archiveRepository.deleteById(id)
}
