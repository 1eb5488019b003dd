/*
 * Scope handed to a balloon's anchor so it can toggle its popup.
 */
package app.balloon

/** What a balloon's anchor content can do with its balloon: show it or take it away. */
interface ViraBalloonScope {
    fun show()
    fun dismiss()
}
