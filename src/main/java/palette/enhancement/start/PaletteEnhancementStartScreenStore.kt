package palette.enhancement.start

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.palette.data.ImagePathMessage
import app.palette.data.SettingsSerializer
import app.editing.pipeline.FetchState
import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.File

/**
 * Keeps the stored image-path message in Compose state and mirrors every change to the DataStore.
 */
class PaletteEnhancementStartScreenStore(
    private val dataStore: DataStore<ImagePathMessage>
) {
    private val scope: CoroutineScope = ProcessLifecycleOwner.get().lifecycleScope
    val defaultData = SettingsSerializer.defaultValue
    private val mutableState: MutableState<ImagePathMessage> =
        mutableStateOf(defaultData, neverEqualPolicy())
    val state: State<ImagePathMessage> = mutableState

    /**
     * Only this instance reads status; the Fetching branch makes a concurrent caller wait for the
     * first read.
     */
    private var status: FetchState = FetchState.NotFetched

    init {
        scope.launch {
            updateStore(fetch())
        }
    }

    private suspend fun fetch(): ImagePathMessage {
        return when (status) {
            FetchState.NotFetched -> {
                status = FetchState.Fetching
                // Reads one snapshot of the stored data and marks the store Fetched once it
                // arrives; a state set while reading is kept instead of the snapshot.
                dataStore.data.first().let {
                    if (status == FetchState.Fetched) mutableState.value
                    else it.also { status = FetchState.Fetched }
                }
            }

            // another read is in progress; poll until it completes
            FetchState.Fetching -> {
                delay(50)
                fetch()
            }

            // After the first read, the in-memory state is the source of truth, so DataStore is
            // not read again.
            FetchState.Fetched -> mutableState.value
        }
    }

    fun updateImagePath(imagePath: String) {
        // Built from defaultData, not the current state, so every field except imagePath goes back
        // to its default.
        defaultData.toBuilder().apply {
            setImagePath(imagePath)
        }.build().also {
            updateStore(it)
        }
    }

    /**
     * State is set at once; the DataStore write runs later on the process scope, so a read right
     * after may still see old data.
     */
    fun updateStore(imagePath: ImagePathMessage) {
        status = FetchState.Fetched
        mutableState.value = imagePath
        scope.launch {
            dataStore.updateData {
                imagePath
            }
        }
    }

    /**
     * True only when the stored path names an existing file; may wait on the first fetch.
     */
    suspend fun validate() = fetch().let { File(it.imagePath).exists() }

    /** Same check as [validate]: the stored image still exists. */
    suspend fun isReady() = validate()

    /** Puts the store back to its default message, in memory first, then on disk. */
    suspend fun clearAll() {
        mutableState.value = defaultData
        dataStore.updateData { defaultData }
    }
}
