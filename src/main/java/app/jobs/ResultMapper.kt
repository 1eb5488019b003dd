/*
 * Rebuilds a ResultEvent from a map written by ResultEvent.serializer, choosing the subtype by the
 * "type" entry.
 */
package app.jobs

import app.palette.ui.DeletionSource as PaletteSource

class ResultMapper {

    fun map(value: Map<String, Any?>): ResultEvent {
        return if (value["type"] == "DeleteConfirmation") {
            // A missing or non-string path makes its as String cast throw. An unknown
            // destinationType name falls back to PaletteSource.Back instead of failing.
            ResultEvent.DeleteConfirmation(
                sourceImagePath = value["sourceImagePath"] as String,
                resultImagePath = value["resultImagePath"] as String,
                source = PaletteSource.entries.find { it.name == value["destinationType"] }
                    ?: PaletteSource.Back
            )
        } else {
            if (value["type"] == "FileAccessPermissionDenied") {
                ResultEvent.FileAccessPermissionDenied
            } else {
                // Any other type value, including a missing one, throws IllegalStateException.
                throw IllegalStateException("Unknown type")
            }
        }
    }
}
