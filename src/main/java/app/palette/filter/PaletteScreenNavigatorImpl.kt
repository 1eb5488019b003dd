/*
 * Implements the navigator by turning calls into events sent on an unbounded channel, which
 * collectors read through events. Every method launches a coroutine in the supplied scope, so
 * callers return at once; all but openImage send an event from that coroutine.
 */
package app.palette.filter

import android.net.Uri
import app.gallery.GalleryMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PaletteScreenNavigatorImpl(
    private val coroutineScope: CoroutineScope,
) : PaletteScreenNavigator {
    /**
     * UNLIMITED capacity lets send finish without waiting for a collector, so events queue until
     * events is collected.
     */
    internal val channel = Channel<EditorEvent>(capacity = Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to a single collector; with several collectors the events are
     * split among them, not repeated.
     */
    val events =
        channel
            .receiveAsFlow()

    override fun navigateUp() {
        coroutineScope.launch {
            channel.send(EditorEvent.NavigateUpEvent)
        }
    }

    override fun exitFeature() {
        coroutineScope.launch {
            channel.send(EditorEvent.ExitFeatureEvent)
        }
    }

    override fun openImage(
        type: ImageOperation,
        uri: Uri,
    ) {
        coroutineScope.launch {
            // Unlike the other methods, this one does not send here; it hands the URI and
            // the type to openCrop.
            openCrop(uri, type)
        }
    }

    override fun openGallery(
        type: ImageOperation,
        popFilters: Boolean,
        mode: GalleryMode,
    ) {
        coroutineScope.launch {
            channel.send(
                EditorEvent.OpenGalleryEvent(
                    type = type,
                    popFilters = popFilters,
                    mode = mode,
                ),
            )
        }
    }

    override fun openChooseResult(
        title: String?,
        imageUrl: String,
        imagePaths: List<String>,
    ) {
        coroutineScope.launch {
            channel.send(
                EditorEvent.OpenChooseResultEvent(
                    title = title.orEmpty(),
                    imageUrl = imageUrl,
                    imagePaths = imagePaths,
                ),
            )
        }
    }

    /**
     * enhancementScreen, removeObjectScreen and changeBackgroundScreen forward the caller's event
     * unchanged.
     */
    override fun enhancementScreen(screen: EditorEvent.InputOpenEvent) {
        coroutineScope.launch {
            channel.send(
                screen,
            )
        }
    }

    override fun removeObjectScreen(screen: EditorEvent.ResultOpenEvent) {
        coroutineScope.launch {
            channel.send(
                screen,
            )
        }
    }

    override fun showStylizationResult(
        filePath: String,
        imageUrls: List<String>?,
    ) {
        coroutineScope.launch {
            // A null imageUrls becomes an empty list, so OpenResultState always gets a non-null
            // list.
            channel.send(OpenResultState(filePath, imageUrls.orEmpty()))
        }
    }

    override fun changeBackgroundScreen(screen: EditorEvent.ImageOpenEvent) {
        coroutineScope.launch {
            channel.send(
                screen,
            )
        }
    }
}
