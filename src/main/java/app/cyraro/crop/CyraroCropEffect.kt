/*
 * Suspends while collecting the view model's events and hands each result to
 * CyraroCropResultHandler.
 */
package app.cyraro.crop

import android.content.Context

suspend fun CyraroCropEffect(
    viewModel: CyraroCropViewModel,
    context: Context,
    onDismiss: () -> Unit,
    onResult: (String?) -> Unit,
) {
    viewModel.events.collect(CyraroCropResultHandler(context, onDismiss, onResult))
}
