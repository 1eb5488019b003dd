/*
 * Packs many small callbacks into one function object: kind picks a branch, target is the object
 * it works on and p1 is the call's argument. Each branch casts target and p1 to fixed types, so
 * pairing a kind with the wrong objects throws ClassCastException. Most branches return Unit,
 * while kinds 0 and 7 return disposal objects.
 */
package app.melririx.newaudio

import android.content.Context
import android.media.MediaMetadataRetriever
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import app.audio.AudioMetadataRequest
import app.dispose.ViewModelDisposable
import app.entry.EntryActionCoroutine
import app.entry.EntryViewModel
import app.entry.model.EntryId
import app.loader.ItemLoader
import app.progress.ProgressController
import app.screen.ScreenStartCoroutine
import app.screen.ScreenViewModel
import app.transform.LayerTransformState
import app.ui.screen.VoicePlayer
import app.wrappers.ImageCropViewModel
import app.wrappers.SaveCroppedImageCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ComposeCallbacks(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val context = target as Context
            (context as ComponentActivity).window.addFlags(128)
            DisposeAction(context, 0)
        }
        1 -> {
            (target as AudioUploadViewModel).isProcessing = false
            Unit
        }
        2 -> {
            val newImage = p1 as R3.f0_2
            val viewModel = target as ImageCropViewModel
            viewModel.viewModelScope.launch(
                Dispatchers.Default,
                block = SaveCroppedImageCoroutine(newImage, viewModel, null)
            )
            Unit
        }
        3 -> {
            val metadata = p1 as MediaMetadataRetriever
            val request = target as AudioMetadataRequest
            metadata.setDataSource(request.context, request.audio.uri)
            // Returns the value as a Long, or null when it is absent; errors from setDataSource or
            // toLong are not caught and reach the caller.
            metadata.extractMetadata(9)?.toLong()
        }
        4 -> {
            (target as VoicePlayer).setMaxVolume(p1 as Float)
            Unit
        }
        5 -> (target as ItemLoader).load(p1 as Int)
        6 -> {
            val id = p1 as EntryId
            val viewModel = target as EntryViewModel
            viewModel.viewModelScope.launch(
                Dispatchers.Default,
                block = EntryActionCoroutine(id, viewModel, null)
            )
            Unit
        }
        7 -> {
            val viewModel = target as ScreenViewModel
            // Launched on the scope's own dispatcher, unlike kinds 2 and 6, which use
            // Dispatchers.Default.
            viewModel.viewModelScope.launch(block = ScreenStartCoroutine(viewModel, null))
            ViewModelDisposable(3, viewModel)
        }
        8 -> {
            val layer = p1 as R3.d0_2
            val screenState = target as LayerTransformState
            // The scale is read once and passed to two layer calls; the offset is read once and
            // converted two ways.
            val endpoint = screenState.scale()
            layer.j(endpoint)
            layer.h(endpoint)
            val color = screenState.offset()
            layer.k(Q3.c_2.f(color))
            layer.g(Q3.c_2.g(color))
            layer.f(screenState.rotation())
            Unit
        }
        9 -> {
            h4.c0_2.a_2.g(p1 as h4.c0_2.a_2, target as h4.c0_2, 0, 0)
            Unit
        }
        else -> {
            (target as ProgressController).onValueChange(p1 as Float)
            Unit
        }
    }
}
