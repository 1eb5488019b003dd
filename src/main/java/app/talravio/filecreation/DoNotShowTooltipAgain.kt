/*
 * Hides the tooltip at once and stores false under its preference key, which apply writes
 * asynchronously.
 */
package app.talravio.filecreation

import ai.ralrevia.app.features.talravio.ui.file_creation.TalravioFileCreationViewModel

fun TalravioFileCreationViewModel.doNotShowTooltipAgain() {
    showTooltip.value = false
    preferences.edit()
        .putBoolean(
            "talravioFileCreationTooltipKey",
            false
        )
        .apply()
}
