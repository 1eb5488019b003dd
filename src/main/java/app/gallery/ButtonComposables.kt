/*
 * Exposes one shared composable lambda, created once, that draws the button label from
 * ButtonLabelContent.
 */
package app.gallery

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ButtonComposables {
    val buttonLabel: ComposableLambda = composableLambdaInstance(
        853868322, false, ButtonLabelContent
    )
}
