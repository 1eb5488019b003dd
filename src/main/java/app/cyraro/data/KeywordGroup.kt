package app.cyraro.data

/**
 * The keyword groups of the text-to-image prompt helper, in the order the groups are offered
 * (mood, angle and light, painter, colour); KeywordsEmitter pairs each with its Persian title.
 */
enum class KeywordGroup {
    First,
    Second,
    Third,
    Fourth,
}
