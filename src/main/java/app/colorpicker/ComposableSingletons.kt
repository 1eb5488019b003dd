/*
 * Two composable values with identical bodies; each takes a composable slot and calls it inside a
 * Box, so either can be passed where a centering wrapper of this shape is expected.
 */
package app.colorpicker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Wrappers that center the given content in a full-width box.
val rowContentLambda: @Composable (@Composable () -> Unit) -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) { it() }
}
/**
 * Same layout as rowContentLambda, but a separate value, so editing one leaves the other
 * unchanged.
 */
val toolbarContentLambda: @Composable (@Composable () -> Unit) -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) { it() }
}
