/*
 * Wraps AppTextFieldDefaults.BorderBox as a composable function value that Compose invokes with a
 * Composer and a changed-flags int. It holds the border's enabled, single-line, interaction,
 * colour and shape settings, and passes them on with the default focused and unfocused border
 * thicknesses.
 */
package app.designsystem.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape

class TextFieldLambda(
    val enabled: Boolean,
    val singleLine: Boolean,
    val interactionSource: MutableInteractionSource,
    val colors: TextFieldColors,
    val shape: Shape
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, int: Int) {
        // Skip when the parameters are unchanged and the composer allows skipping
        if ((int and 0xb) == 2 && composer.skipping) {
            // Skipping keeps the border group emitted earlier instead of redrawing it.
            composer.skipToGroupEnd()
        } else {
            AppTextFieldDefaults.BorderBox(
            enabled,
            singleLine,
            interactionSource,
                colors,
            shape,
            AppTextFieldDefaults.FocusedBorderThickness,
            AppTextFieldDefaults.UnfocusedBorderThickness,
            composer,
            14352384 // changed flags of the arguments
            )
        }
    }
}
