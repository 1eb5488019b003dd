/*
 * Forwards each collected flow value, cast to Boolean, into the SplashViewModel's onboarded flag;
 * a value that is not a Boolean throws ClassCastException.
 */
package ai.ralrevia.app.features.splash

import kotlinx.coroutines.flow.FlowCollector

class ModelCollector<T>(
    private val model: SplashViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Update the state
        model.onboarded.value = value as Boolean
    }

}
