package app.grid

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

class DismissCollector(
    private val airTypeViewModel: ConfigViewModel,
    private val navController: NavHostController
) : FlowCollector<ConfigState?> {
    override suspend fun emit(value: ConfigState?) {
        // A null state is ignored; only a present, disabled config enables the feature and
        // navigates.
        if (value != null && !value.enabled) {
            airTypeViewModel.featureCEnabled.value = true
            navController.r()
        }
    }
}
