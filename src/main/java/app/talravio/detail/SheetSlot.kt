package app.talravio.detail

import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Composable slot for sheet body content, cross-fading on changes of the dialog state.
 *
 * @param viewModel The ViewModel managing the detail screen state
 * @param backDispatcher Dispatcher used to navigate back
 * @param appContext Context of the hosting activity
 */
@Composable
internal fun ColumnScope.SheetSlot(
    viewModel: TalravioDetailsViewModel,
    backDispatcher: OnBackPressedDispatcher,
    appContext: Context
) {
    // Crossfade animates on the state value, but SheetBodyContent reads viewModel.state itself
    // rather than the crossfade's target parameter, so both fading copies render the current
    // state.
    Crossfade(viewModel.state.value) {
        SheetBodyContent(
            viewModel = viewModel,
            backDispatcher = backDispatcher,
            appContext = appContext
        )
    }
}
