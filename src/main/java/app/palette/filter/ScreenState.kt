/*
 * Three request stages, declared in the order a request passes through them.
 */
package app.palette.filter

/**
 * Where a palette screen stands with its processing request: not sent yet, waiting for the
 * result, or answered.
 */
enum class ScreenState {
    BeforeRequesting,
    WhileRequesting,
    AfterRequesting
}
