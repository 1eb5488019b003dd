package app.cyraro.data

import kotlinx.coroutines.flow.Flow

/**
 * Local storage contract for tasks, results and images. The observe functions return Flows that
 * keep emitting as the stored data changes, while the suspend functions do one-shot reads or
 * writes. The generated CyraroDaoImpl implements it over the tables CyraroRequestEntity (requests
 * in progress, [ArchiveEntry]), CyraroProcessedEntity (finished requests, [ArchiveEntryDto]) and
 * CyraroHistoryEntity (used prompts, [ImazhPromptHistoryItem]).
 */
interface CyraroDataSource {
    /** Finished requests, newest first. */
    fun observeResults(): Flow<List<ArchiveEntryDto>>

    /** Deletes the finished request [id]. */
    suspend fun fetchTaskStatus(id: String)

    /** History rows outside the five newest prompts, i.e. those the next trim removes. */
    suspend fun loadImages(): List<ImazhPromptHistoryItem>

    /**
     * Trims the prompt history to the five newest prompts. This is not suspending, so an
     * implementation must not block the caller for long.
     */
    fun clearTasks()

    /** The five newest history prompts. */
    fun observeTasks(): Flow<List<ImazhPromptHistoryItem>>

    /** The finished request [id], or null. */
    fun observeImage(id: String): Flow<ArchiveEntryDto?>

    /** All requests in progress, newest first. */
    suspend fun saveTask(): List<ArchiveEntry>

    /** The finished request [id], or null. */
    suspend fun deleteTask(id: String): ArchiveEntryDto?

    /** Marks the feedback of the finished request [id] as sent. */
    suspend fun updateTask(id: String)

    suspend fun saveImage(history: ImazhPromptHistoryItem)

    /** How many requests, finished requests and recent history rows use the image at [imagePath]. */
    suspend fun getTrackNsfw(imagePath: String): Int

    /** Number of requests in progress. */
    suspend fun uploadRequest(): Int

    /** Deletes the request in progress [id]. */
    suspend fun fetchVqaResult(id: String)

    /** Inserts a request in progress (replacing one with the same id). */
    suspend fun saveNsfwResult(entry: ArchiveEntry)

    /** Inserts a finished request (replacing one with the same id). */
    suspend fun insertProcessed(request: ArchiveEntryDto)

    /** The request in progress [id], or null. */
    suspend fun saveVqaTask(id: String): ArchiveEntry?

    fun observeTask(id: String): Flow<ArchiveEntry?>

    /** Updates a request in progress. */
    suspend fun saveNsfw(item: ArchiveEntry)
}
