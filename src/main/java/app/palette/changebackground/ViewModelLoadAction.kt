/*
 * A single-method interface, so a Kotlin lambda can stand for one.
 */
package app.palette.changebackground

/**
 * An action of the change-background screen that asks its view model to load something; run as is
 * or through `SafeClick.debounceClick` by `ClickAction`.
 */
fun interface ViewModelLoadAction {
    fun invoke()
}
