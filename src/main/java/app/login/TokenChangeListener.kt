/*
 * Bridges SharedPreferences callbacks into a flow: only the "userToken" key is acted on, and its
 * value is read from the data source's encrypted preferences, not from the preferences the
 * callback passes.
 */
package app.login

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the stored token into the flow each time "userToken" is written or removed in the
 * encrypted preferences; a removed token arrives as null.
 */
class TokenChangeListener(
    private val scope: ProducerScope<String?>,
    private val source: LoginLocalDataSource,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "userToken") {
            // trySend never suspends the callback; if the channel is full or closed, this value is
            // simply not delivered.
            scope.trySend(source.encryptedPrefs.getString("userToken", null))
        }
    }
}
