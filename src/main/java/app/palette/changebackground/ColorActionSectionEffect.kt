/*
 * Calls onApply only when the picker has a selected colour.
 */
package app.palette.changebackground

suspend fun ColorActionSectionEffect(pickerState: ColorPickerState, onApply: ConfigEntry) {

    if (pickerState.selectedColor != null) {
        onApply()
    }
}
