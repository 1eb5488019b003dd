package common

/** Nothing is being sent. */
data object UiIdle

/** A request is running; the screen shows its loading animation and blocks a second send. */
data object UiLoading
