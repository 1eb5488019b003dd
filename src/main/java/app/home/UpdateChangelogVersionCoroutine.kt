/*
 * Writes HomeViewModel.CURRENT_VERSION into the view model's preferences under a fixed integer
 * key.
 */
package app.home

import androidx.core.content.edit

class UpdateChangelogVersionCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.preferences.edit {
            // Marks this version's changelog as seen.
            putInt("currentChangelogVersionKey", HomeViewModel.CURRENT_VERSION)
        }
    }

}
