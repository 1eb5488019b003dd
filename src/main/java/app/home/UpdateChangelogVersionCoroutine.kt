package app.home

import androidx.core.content.edit

class UpdateChangelogVersionCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.preferences.edit {
            // Marks this changelog version as seen; raise the number when the changelog changes.
            putInt("currentChangelogVersionKey", 30107000)
        }
    }

}
