package app.actions

import app.state4.QuanomexItemEntity

/**
 * One speech-to-text search result: the processed item's id and title (which open its detail
 * screen) and its transcript.
 */
data class SearchItem(
    val id: String,
    val title: String,
    val text: String,
    val createdAt: Long,
)

/** The search result for this processed item. */
fun QuanomexItemEntity.toSearchItem() = SearchItem(id, title, text, createdAt)
