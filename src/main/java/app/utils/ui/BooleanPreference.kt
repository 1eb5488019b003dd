package app.utils.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A flag of the app's preferences DataStore (the one the onboarding flags live in). */
class BooleanPreference(private val dataStore: DataStore<Preferences>, keyName: String) {
    private val key = booleanPreferencesKey(keyName)

    /** The stored value, false when unset; re-emitted on each change. */
    val valueFlow: Flow<Boolean> = dataStore.data.map { it[key] == true }

    suspend fun clear() {
        dataStore.edit { it.remove(key) }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DataStoreProvider {
        fun preferencesDataStore(): DataStore<Preferences>
    }
}

/** The flag stored under [keyName]. */
@Composable
fun rememberBooleanPreference(keyName: String): BooleanPreference {
    val context = LocalContext.current
    return remember(context, keyName) {
        val provider = EntryPointAccessors.fromApplication(context, BooleanPreference.DataStoreProvider::class.java)
        BooleanPreference(provider.preferencesDataStore(), keyName)
    }
}
