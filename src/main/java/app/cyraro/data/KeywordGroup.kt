package app.cyraro.data

/**
 * The keyword groups of the text-to-image prompt helper, in the order the groups are offered
 * (mood, angle and light, painter, colour); KeywordsEmitter pairs each with its Persian title.
 * [keywords] are the words the group offers to add to a request.
 */
enum class KeywordGroup(val keywords: List<String>) {
    First(listOf("calm", "joyful", "mysterious", "dreamy", "dramatic", "gloomy")),
    Second(listOf("close-up", "wide angle", "aerial view", "soft light", "backlight", "golden hour")),
    Third(listOf("Van Gogh", "Monet", "Rembrandt", "Kamal-ol-Molk", "Dali", "Hokusai")),
    Fourth(listOf("warm colours", "cold colours", "pastel", "vivid", "black and white", "sepia")),
}
