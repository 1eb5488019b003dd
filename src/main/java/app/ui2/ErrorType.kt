/*
 * Enum of remove-object failure kinds; every failure path in the view model below sends
 * CanNotRemoveObject.
 */
package app.ui2

/**
 * Why a remove-object request gave no usable image; carried by
 * [PaletteRemoveObjectEvent.ExecutionError] and [ScreenError.ContinuableExecutionalError].
 */
enum class ErrorType {
    CanNotRemoveObject,
}
