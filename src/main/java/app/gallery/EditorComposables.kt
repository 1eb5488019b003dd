/*
 * Holds two shared composable lambdas: one draws the cancel label from CancelButtonContent and the
 * other draws the icon label.
 */
package app.gallery

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object EditorComposables {
    val cancelLabel: ComposableLambda = composableLambdaInstance(
        -1877576880, false, CancelButtonContent
    )
    val iconLabel: ComposableLambda = composableLambdaInstance(
        1581592133, false, IconContent
    )
}
