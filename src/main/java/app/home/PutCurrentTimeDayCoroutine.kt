/*
 * Stores the current wall-clock time in milliseconds in the view model's preferences under a fixed
 * key.
 */
package app.home

import androidx.core.content.edit

class PutCurrentTimeDayCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.preferences.edit {
            putLong("currentTimePrefKey", System.currentTimeMillis())
        }
    }
}
