/*
 * Single-value enum of dialog kinds; adding a value makes every exhaustive when over it handle the
 * new case.
 */
package app.ui.dialog2

/** Which confirmation dialog a screen shows; the crop screen asks before leaving unsaved. */
enum class DialogType {
    CyraroExitNotSaved,
}
