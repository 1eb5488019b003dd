/*
 * Contract for action list entries, so the list can key each entry by id.
 */
package app.actions

/**
 * An entry of an action list; its [id] is the list key the entry is kept under.
 */
interface ActionItem {
    val id: String
}
