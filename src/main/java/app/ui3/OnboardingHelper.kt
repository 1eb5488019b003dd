/*
 * Reads the DataStore boolean named by shownKeyName once at construction and sends its inverse,
 * where true means onboarding should be shown, into a one-slot channel. setOnboardingIsShown
 * writes that boolean as true. Both run in the process lifecycle scope on the IO dispatcher, so
 * they are not tied to any screen. Instances come from an assisted factory exposed through a
 * singleton-component entry point.
 */
package app.ui3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OnboardingHelper @AssistedInject constructor(
    private val dataStore: DataStore<Preferences>,
    @Assisted shownKeyName: String
) {
    /**
     * Capacity 1 lets the single send in init finish before anyone receives, because the value
     * waits in the buffer; after it is received, a further receive waits for another send.
     */
    private val sharedEvents = Channel<Boolean>(1)
    val events: Channel<Boolean> = sharedEvents
    private val shownKey = booleanPreferencesKey(shownKeyName)

    init {
        // A missing key reads as null, null == true is false, and so true is sent to show
        // onboarding.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            dataStore.data.first()
                .let { it[shownKey] == true }
                .also { shown ->
                    sharedEvents.send(!shown)
                }
        }
    }

    fun setOnboardingIsShown() {
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            // Once this write lands, a helper created later with the same key name sends false.
            dataStore.edit { it[shownKey] = true }
        }
    }

    /**
     * Lets composables, which cannot use constructor injection, fetch the factory from the
     * application's singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface OnboardingHelperFactoryProvider {
        fun factory(): OnboardingHelperFactory
    }

    @dagger.assisted.AssistedFactory
    interface OnboardingHelperFactory {
        fun create(shownKeyName: String): OnboardingHelper
    }
}
