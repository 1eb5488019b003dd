/*
 * Sealed error type whose only case is a preprocessing-failure object.
 */
package app.palette.filter

sealed class EditError {
    data object PreProcessError : EditError()
}
