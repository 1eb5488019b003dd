/*
 * Shows the given icon with the shared action label string, read from resources during
 * composition.
 */
package app.meltevex.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose4.IconLabel
import ai.ralrevia.app.R

@Composable
internal fun LabelText(iconRes: Int) {
    val label = stringResource(R.string.action_label)
    IconLabel(iconRes, label)
}
