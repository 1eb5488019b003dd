/*
 * Holds the stylization screen state as Compose state backed by a DataStore. updateStore and
 * clearStore change the in-memory value at once and also write it to disk. Each one bumps
 * changeCount, so a slower initial load cannot overwrite newer state. fetch reads the DataStore
 * only once, and validate checks that every file the state refers to still exists.
 */
package app.ui.screen2

import androidx.datastore.core.DataStore
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.editing.pipeline.FetchState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import palette.stylization.data.PaletteStylizationStoreSerializer
import palette.stylization.data.StylizationStateProto
import java.io.File

class PaletteStylizationStartScreenStore(private val dataStore: DataStore<StylizationStateProto>) {

    private val scope: CoroutineScope = ProcessLifecycleOwner.get().lifecycleScope
    private val initialState: StylizationStateProto = PaletteStylizationStoreSerializer.defaultValue
    /**
     * neverEqualPolicy makes every assignment notify observers, even when the new proto equals the
     * old one.
     */
    private val mutableState: MutableState<StylizationStateProto> = mutableStateOf(initialState, neverEqualPolicy())
    val state: MutableState<StylizationStateProto> = mutableState
    private var status:FetchState = FetchState.NotFetched
    /**
     * Every write increments this count, and init compares it before and after the load to detect
     * writes made in between.
     */
    private var changeCount = 0

    /**
     * Loads the persisted state once at startup and pushes it back through updateStore, which also
     * rewrites it to disk, unless the state was changed while it was loading.
     */
    init {
        scope.launch {
            val startCount = changeCount
            val state = fetch()
            if (changeCount == startCount) {
                updateStore(state)
            }
        }
    }

    suspend fun clearStore(){
        changeCount++
        mutableState.value = initialState
        dataStore.updateData {
            initialState
        }
    }

    /**
     * Once the status is Fetched, this returns the in-memory state instead of reading the
     * DataStore again, so later callers see updates made after the load.
     */
    private suspend fun fetch(): StylizationStateProto {
        return when (status) {
            FetchState.Fetched -> mutableState.value
            FetchState.Fetching -> {
                // another fetch is already reading the data store; wait and try again
                delay(50)
                fetch()
            }
            FetchState.NotFetched -> {
                status = FetchState.Fetching
                val item = dataStore.data.first()
                status = FetchState.Fetched
                item
            }
        }
    }


   /**
    * Only these four fields are copied onto a builder made from the default state, so any other
    * field keeps its default value.
    */
   fun copyToBuilder(): StylizationStateProto.Builder {
      return initialState.toBuilder().apply {
           imagePath = mutableState.value.imagePath
           selectedStyleKey = mutableState.value.selectedStyleKey
           lastGeneratedStyleKey = mutableState.value.lastGeneratedStyleKey
           addAllResults(mutableState.value.resultsList)
       }
    }

    fun updateStore(newState: StylizationStateProto) {
        changeCount++
        mutableState.value = newState
        // The disk write runs asynchronously in the process scope, so it may finish after this
        // method returns.
        scope.launch {
            dataStore.updateData {
                newState
            }
        }
    }

    suspend fun validate(): Boolean {
       val state = fetch()
        // The source image path is checked along with every result image path; with an empty
        // results list, only the source is checked.
        val paths = state.resultsList.map{ it.resultImagePath}.plus(state.imagePath)
        return paths.all {
              val item = File(it)
              item.exists()
        }
    }

}
