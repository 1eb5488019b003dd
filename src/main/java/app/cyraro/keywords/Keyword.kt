package app.cyraro.keywords

/**
 * One prompt keyword of a text-to-image request (a chip the user picked from a keyword group); its
 * [text] is added to the prompt and shown as a label on the result.
 */
data class Keyword(val text: String)
