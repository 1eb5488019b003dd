/*
 * Deletes the given file whenever invoked with a failure, ignoring the delete result.
 */
package app.files

import java.io.File

class DeleteFileOnError(private val file: File) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        file.delete()
    }
}
