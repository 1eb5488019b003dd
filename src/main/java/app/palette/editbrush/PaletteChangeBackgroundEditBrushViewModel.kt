/*
 * Screen logic for a brush editor that paints a mask over an image. It measures the image on
 * creation and exposes a StateFlow of screen state plus a one-slot channel of EditionState events.
 * updateInitialPathList stores the baseline paths, and discardChanges later restores them into the
 * canvas undo stack. completeEdition renders the canvas into a mask, validates it and saves it to
 * maskPath, then makes the current paths the new baseline. Each action runs on a background
 * dispatcher, raises preProcessing or postProcessing while busy and reports its outcome as an
 * event.
 */
package app.palette.editbrush

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.drawing.CanvasState
import app.drawing.hasOutline
import app.palette.state.postProcessingFinished
import app.ui3.getImageSize
import app.ui3.loadBitmap
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import geometry.SizeValue
import geometry.packSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

class PaletteChangeBackgroundEditBrushViewModel
@AssistedInject
constructor(
    private val application: Application,
    @Assisted("imagePath") private val imagePath: String,
    @Assisted("maskPath") private val maskPath: String

) : AndroidViewModel(application = application) {

  // imageSize holds SizeValue(0L) until extractImageSize replaces it with the measured size.
  private val stateFlow = MutableStateFlow(
    PaletteChangeBackgroundEditBrushScreenState(
      preProcessing = false,
      brushHasChanged = false,
      canUndo = false,
      canRedo = false,
      postProcessing = false,
      imageSize = SizeValue(0L),
    )
  )

  val state = stateFlow.asStateFlow()

  // Capacity 1 buffers one unread event, so a second send suspends until the collector takes the
  // first.
  private val eventChannel = Channel<EditionState>(1)

  val events = eventChannel

  // Baseline that discardChanges restores; until updateInitialPathList runs it is empty, so
  // discarding then clears the canvas.
  private var initialPaths: EditPaths = emptyList()

  init {
    viewModelScope.launch(Dispatchers.IO) { extractImageSize() }
  }

  fun discardChanges(canvas: CanvasState) {
    viewModelScope.launch(Dispatchers.Default) {
      stateFlow.update {
        it.copy(
          postProcessing = true,
        )
      }
      // The field is read once, so clearing and refilling the stack and setting progress all use
      // the same list.
      val initialPaths = initialPaths
      with(canvas) {
        undoStack.apply {
          clear()
          addAll(initialPaths)
        }
        redoStack.clear()
        // present tracks the restored count; for example, 5 baseline paths leave present at 5.
        progress.apply { present = initialPaths.size }
      }
      // The event is sent before postProcessing is cleared, so the flag stays up until the outcome
      // has been queued.
      eventChannel.send(EditionState.EditionDiscarded)
      stateFlow.update {
        it.postProcessingFinished()
      }
    }
  }

  fun completeEdition(canvas: CanvasState, imageId: Long) {
    viewModelScope.launch(Dispatchers.Default) {
      stateFlow.update { it.copy(postProcessing = true) }
      val imageUri = Uri.fromFile(File(imagePath))
      val options = BitmapFactory.Options()
      val bitmap = loadBitmap(application, imageUri, options)


      // A bitmap that fails to load gives no size, and the outcome becomes InvalidMask.
      val size = bitmap.let {
        if (it != null) {
          packSize(it.width, it.height)
        } else {
          null
        }
      }

      // A null outcome means the mask was saved; any non-null state is sent as is and history is
      // left untouched.
      val edition = if (size != null) {
        val placement = size.packedValue
        val newBitmap = canvas.renderBitmap(imageId = imageId, placement = placement)
        if (newBitmap == null) {
          EditionState.InvalidMask
        } else if (!hasOutline(8, newBitmap)) {
          EditionState.MaskIsEmpty
        } else {
          CanvasState.saveBitmapToFile(bitmap = newBitmap, size = placement, file = maskPath)
          null
        }
      } else {
        EditionState.InvalidMask
      }

      if (edition == null) {
        with(canvas) {
          // The current paths become the new baseline and the redo history is dropped
          val pathsNow = undoStack.snapshot().paths
          undoStack.apply {
            clear()
            addAll(pathsNow)
          }
          redoStack.clear()
          progress.apply { present = pathsNow.size }
        }
        eventChannel.send(EditionState.EditionCompleted)
      } else {
        eventChannel.send(edition)
      }
      stateFlow.update { it.postProcessingFinished() }
    }
  }

  fun updateInitialPathList(paths: EditPaths) {

    viewModelScope.launch(Dispatchers.Default) {
      stateFlow.update { it.copy(preProcessing = true) }
      initialPaths = paths
      // An empty list is still stored as the baseline, but it is also reported as InvalidMask.
      if (paths.isEmpty()) {
        eventChannel.send(EditionState.InvalidMask)
      }
      stateFlow.update { it.copy(preProcessing = false) }
    }
  }


  // Reads width and height through getImageSize and packs them into the imageSize field of the
  // state.
  private suspend fun extractImageSize() {
    val imageUri = Uri.parse(imagePath)
    val (width, height) = imageUri.getImageSize()
    val size = packSize(width, height)
    stateFlow.update {
      it.copy(imageSize = size)
    }
  }


  @AssistedFactory
  interface Factory {
    fun create(
      @Assisted(value = "imagePath") imagePath: String,
      @Assisted(value = "maskPath") maskPath: String
    ): PaletteChangeBackgroundEditBrushViewModel
  }
}
