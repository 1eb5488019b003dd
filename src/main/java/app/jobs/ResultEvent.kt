/*
 * Defines the closed set of events the result screen can show a dialog for, plus a Saver that
 * flattens each event into a map so it survives saved-state restore; ResultMapper turns those maps
 * back into events.
 */
package app.jobs

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import app.palette.ui.DeletionSource as PaletteSource

sealed interface ResultEvent {

    data class DeleteConfirmation(
        val sourceImagePath: String,
        val resultImagePath: String,
        val source: PaletteSource,
    ) : ResultEvent

    data object FileAccessPermissionDenied : ResultEvent

    companion object ResultEventHolder {

        /**
         * Every map carries a "type" key that ResultMapper switches on. DeleteConfirmation also
         * stores its source enum by name under "destinationType", so renaming an enum entry
         * changes what restores.
         */
        val serializer: Saver<ResultEvent, Any> = mapSaver(
            save = { event ->
                when (event) {
                    is DeleteConfirmation -> mapOf(
                        "type" to "DeleteConfirmation",
                        "sourceImagePath" to event.sourceImagePath,
                        "resultImagePath" to event.resultImagePath,
                        "destinationType" to event.source.name,
                    )
                    FileAccessPermissionDenied -> mapOf("type" to "FileAccessPermissionDenied")
                }
            },
            restore = ResultMapper()::map,
        )
    }
}
