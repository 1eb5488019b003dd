package app.cyraro.data

import kotlinx.coroutines.flow.Flow

/**
 * Local storage contract for tasks, results and images. The observe functions return Flows that
 * keep emitting as the stored data changes, while the suspend functions do one-shot reads or
 * writes.
 */
interface CyraroDataSource {
    fun observeResults(): Flow<List<ArchiveDto>>

    suspend fun fetchTaskStatus(request: String): PaletteDto

    suspend fun loadImages(): BannerListDto

    /**
     * This is not suspending, so an implementation must not block the caller for long.
     */
    fun clearTasks()

    fun observeTasks(): Flow<List<ArchiveEntryDto>>

    fun observeImage(id: String): Flow<BannerDto>

    suspend fun saveTask(task: FeedbackWorkDto)

    suspend fun deleteTask(id: String)

    suspend fun updateTask(id: String)

    suspend fun saveImage(prompt: ArchiveEntryDto)

    suspend fun getTrackNsfw(id: String): FeedbackWorkDto

    suspend fun loadTasks()

    suspend fun fetchVqaResult(id: String): PaletteDto

    suspend fun saveNsfwResult(result: ArchiveDto)

    suspend fun saveFeedback(id: String)

    suspend fun loadResults()

    fun observeTask(id: String): Flow<BannerListDto>

    suspend fun saveNsfw(entity: ArchiveEntryDto)
}
