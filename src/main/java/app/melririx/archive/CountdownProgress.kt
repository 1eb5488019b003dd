/*
 * A fun interface, so a caller can pass a lambda that works out the remaining seconds each time it
 * is read.
 */
package app.melririx.archive

/** The seconds a converting row has still to wait, read when the row starts its countdown. */
fun interface CountdownProgress {
    fun invoke(): Int
}
