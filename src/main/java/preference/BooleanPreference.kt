/*
 * Exposes one boolean flag of the app's preferences DataStore to Compose screens.
 * rememberBooleanPreference gets the singleton DataStore through a Hilt entry point and pairs it
 * with a key. valueFlow reads the flag, set writes it and clear removes it. ObservePreference
 * defers to the onboarding helper's reading of the same key. Through set the flag only moves from
 * unset to true; going back needs clear.
 */
package preference

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui3.ShouldShowOnboarding
import app.ui3.rememberOnboardingHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** A flag of the app's preferences DataStore (the one the onboarding flags live in), stored under [keyName]. */
class BooleanPreference(private val dataStore: DataStore<Preferences>, val keyName: String) {
    /**
     * The key is built from the name alone, so two instances with the same name address the same
     * stored entry.
     */
    private val key = booleanPreferencesKey(keyName)

    /** The stored value, false when unset; re-emitted on each change. */
    val valueFlow: Flow<Boolean> = dataStore.data.map { it[key] == true }

    /**
     * Suspends until the removal is written. After that, valueFlow emits false again, because an
     * unset flag reads as false.
     */
    suspend fun clear() {
        dataStore.edit { it.remove(key) }
    }

    /** Stores true (in the process scope, as the onboarding helper does); false leaves the flag as it is. */
    fun set(value: Boolean) {
        // The write runs on IO in the process lifecycle scope, so it outlives the calling screen.
        // set returns before the value is stored, so a read straight afterwards may still see the
        // old value.
        if (value) ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) { dataStore.edit { it[key] = true } }
    }

    /**
     * A Hilt entry point, so code that is not injected can get the singleton DataStore from the
     * application component.
     */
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
    // Remembered per context and key, so recompositions reuse one instance and the entry-point
    // lookup runs only when either one changes.
    return remember(context, keyName) {
        val provider = EntryPointAccessors.fromApplication(context, BooleanPreference.DataStoreProvider::class.java)
        BooleanPreference(provider.preferencesDataStore(), keyName)
    }
}

/** Calls [block] with the stored value once it has been read, on each start of the screen. */
@Composable
fun ObservePreference(preference: BooleanPreference, block: (Boolean) -> Unit) {
    // The onboarding helper of the same key reports whether the flag is still unset.
    rememberOnboardingHelper(preference.keyName).ShouldShowOnboarding { shouldShow -> block(!shouldShow) }
}
