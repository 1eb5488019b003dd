/*
 * Suspending wrapper that asks the home view model to refresh.
 */
package app.sections

suspend fun RefreshHomeJob(viewModel: HomeViewModel) {
    viewModel.refresh()
}
