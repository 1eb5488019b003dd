/*
 * Upload list states. Because the icon is chosen by ordinal, adding or reordering entries shifts
 * the icons.
 */
package app.archive.ui

/**
 * State of an item in the upload list. StatusIcon picks the icon by ordinal, so the order matters:
 * waiting, uploading, retry, converted, converting (an animation), failed.
 */
enum class UploadItemStatus {
    Waiting,
    Upload,
    Retry,
    Converted,
    Converting,
    Failed,
}
