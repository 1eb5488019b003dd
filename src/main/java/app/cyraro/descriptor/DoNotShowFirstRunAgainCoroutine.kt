package app.cyraro.descriptor

// Hides the first-run hint and stores that it should not be shown again.
class DoNotShowFirstRunAgainCoroutine(val viewModel: DescriptorViewModel) {

    fun invoke() {
        viewModel.showFirstRunHint.value = false
        // The flag is cleared in memory first so the hint hides at once; apply() writes the
        // preference asynchronously.
        viewModel.prefs
            .edit()
            .putBoolean("cyraroNewImageDescriptorFirstRunKey", false)
            .apply()
    }
}
