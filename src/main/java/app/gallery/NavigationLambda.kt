/*
 * One function type whose invoke behaviour is switched by kind: a MIME type filter, two navigation
 * argument setups, two no-op branches and restoring saved dialog states from maps. Each branch
 * casts param to the type it expects, so a mismatched argument throws. Callers must cast the Any?
 * result: kind 0 yields a Boolean, kinds 3 and 5 yield dialog states, and all other kinds return
 * Unit.
 */
package app.gallery

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.batch.BatchDialogState
import app.editor.EditDialogState
import app.navigation.DestinationType
import java.util.Locale

// Several one-argument lambdas of the app, picked by [kind]
class NavigationLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                // false for GIF, AVIF, JPEG 2000 and TIFF images
                val mimeType = param as String
                // Lowercasing with Locale.ROOT makes matching case-insensitive. For example,
                // "Image/TIFF" gives false and "image/png" gives true. The comparison is exact, so
                // a type with extra parameters is not excluded.
                return !listOf("image/gif", "image/avif", "image/jp2", "image/tiff")
                    .contains(mimeType.lowercase(Locale.ROOT))
            }
            1 -> {
                // Kind 1 declares a non-null string argument whose default is the empty string.
                val builder = param as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
                return Unit
            }
            2 -> return Unit
            3 -> {
                // restores a saved batch dialog state
                val map = param as Map<*, *>
                // The "type" entry selects the state; a missing or unknown value throws through
                // error.
                return when (map["type"]) {
                    "DeleteConfirmation" -> {
                        @Suppress("UNCHECKED_CAST")
                        val resultImagePaths = map["resultImagePath"] as List<String>
                        BatchDialogState.DeleteConfirmation(
                            resultImagePaths,
                            DestinationType.entries.first { it.name == map["destinationType"] },
                        )
                    }
                    "FileAccessPermissionDenied" -> BatchDialogState.FileAccessPermissionDenied
                    else -> error("Unknown type")
                }
            }
            4 -> return Unit
            5 -> {
                // restores a saved edit dialog state
                val map = param as Map<*, *>
                return when (map["type"]) {
                    "DeleteConfirmation" -> {
                        // Both paths must be present strings; a missing key fails the cast and
                        // throws.
                        val sourceImagePath = map["sourceImagePath"] as String
                        val resultImagePath = map["resultImagePath"] as String
                        // A missing or unknown destination name falls back to DestinationType.Back
                        // instead of throwing.
                        val destination = DestinationType.entries
                            .firstOrNull { it.name == map["destinationType"] }
                            ?: DestinationType.Back
                        EditDialogState.DeleteConfirmation(sourceImagePath, resultImagePath, destination)
                    }
                    "FileAccessPermissionDenied" -> EditDialogState.FileAccessPermissionDenied
                    else -> error("Unknown type")
                }
            }
            else -> {
                // Any other kind, including negative ones, declares a nullable string argument and
                // sets no default.
                val builder = param as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                return Unit
            }
        }
    }
}
