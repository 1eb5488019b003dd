/*
 * Exposes the internal continue-button label lambda as a public composable value.
 */
package app.cyraro.crop

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val ButtonContent: @Composable RowScope.() -> Unit = ButtonContentLambda
