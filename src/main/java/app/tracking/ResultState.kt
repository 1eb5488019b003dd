/*
 * Lists outcome cases as singleton data objects: one success case and four error or not-found
 * cases.
 */
package app.tracking

sealed interface ResultState {
    data object Success : ResultState
    data object ErrorNoFaceDetected : ResultState
    data object ErrorUngeneratablePrompt : ResultState
    data object ErrorUnknown : ResultState
    data object NotFound : ResultState
}
