/*
 * Suspending function that does nothing and returns at once.
 */
package app.talravio.filecreation

suspend fun EmptyEffect() {
}
