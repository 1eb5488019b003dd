/*
 * Collects the view model's save events into a ResultCollector built from the context and
 * callbacks; invoke suspends while collecting.
 */
package app.wrappers

import android.content.Context

class CropScreenEffect(private val viewModel: PaletteCropViewModel, private val context: Context, private val navigateUp: () -> Unit, private val onResult: (String?) -> Unit) {
    suspend fun invoke() {
        viewModel.saveEventFlow.collect(ResultCollector(context, navigateUp, onResult))
    }
}
