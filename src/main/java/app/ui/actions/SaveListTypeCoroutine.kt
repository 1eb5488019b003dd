/*
 * Updates the in-memory layout flag first, then queues an asynchronous preferences write.
 */
package app.ui.actions

/**
 * Coroutine for saveListType.
 */
internal suspend fun ArchiveListViewModel.saveListType(isGrid: Boolean) {
    isGridLayout.value = isGrid
    prefs.edit().putBoolean("isGridPrefKey_QuanomexArchiveList", isGrid).apply()
}
