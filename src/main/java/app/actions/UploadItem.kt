/*
 * Common id and title exposed by every upload entry type.
 */
package app.actions

internal interface UploadItem {
    val id: String
    val title: String
}
