/*
 * Fixed like and dislike choices, each carrying the tag set it sends.
 */
package app.chat

/**
 * The user's rating of a bot answer; [tags] are the tags the message update sends to the server.
 */
enum class MessageRating(val tags: Set<String>) {
    Like(setOf("like")),
    Dislike(setOf("dislike")),
}
