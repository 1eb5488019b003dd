/*
 * A plain enum; its four values carry no data.
 */
package ui

/**
 * Where a touch on the drawing canvas is: none in progress (Idle), just pressed (Down), moving
 * (Move) or just lifted (Up).
 */
enum class ScreenStatus {
    Idle,
    Down,
    Move,
    Up,
}
