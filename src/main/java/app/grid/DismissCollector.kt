/*
 * Dismisses the screen when a non-null config state arrives that is not enabled: it sets
 * featureCEnabled on the view model and navigates up; null or enabled states are ignored.
 */
package app.grid

import androidx.navigation.NavHostController
import app.config.ui.ConfigState
import app.config.ui.ConfigViewModel
import kotlinx.coroutines.flow.FlowCollector

class DismissCollector(
    private val airTypeViewModel: ConfigViewModel,
    private val navController: NavHostController
) : FlowCollector<ConfigState?> {
    override suspend fun emit(value: ConfigState?) {
        if (value != null && !value.isEnabled) {
            airTypeViewModel.featureCEnabled.value = true
            navController.navigateUp()
        }
    }
}
