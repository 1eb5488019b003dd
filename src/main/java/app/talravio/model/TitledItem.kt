/*
 * Implementers supply title as a property, either stored or computed; nothing else is required.
 */
package app.talravio.model

/** An archive row that shows a title (a processed text-to-speech file, a search result). */
interface TitledItem {
    val title: String
}
