/*
 * A CancellationException whose fillInStackTrace skips capture and leaves an empty stack trace.
 */
package bottomsheet

import java.util.concurrent.CancellationException

internal class SheetCancellationException : CancellationException() {

    override fun fillInStackTrace(): Throwable {
        stackTrace = arrayOf()
        return this
    }
}
