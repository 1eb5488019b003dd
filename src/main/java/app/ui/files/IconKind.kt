/*
 * Lists the five glyphs ArchiveItem picks and DownloadButton maps to drawables.
 */
package app.ui.files

enum class IconKind { Pause, Play, Retry, Cancel, Download }
