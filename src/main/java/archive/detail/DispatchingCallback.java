/*
 * Maps an integer kind to one of twelve single-argument callbacks on one captured target. invoke
 * casts both the argument and the target to the types that kind expects, so a mismatched pairing
 * throws ClassCastException. Branches forward text, counts or modes, launch a save task, close a
 * response body, finish or cancel a job, compute an offset, record and draw a graphics layer,
 * dismiss a popup, or start a download when the network is up.
 */
package archive.detail;

import android.view.View;
import androidx.lifecycle.ViewModelKt;
import app.talravio.archive.TalravioArchiveListViewModel;
import app.drawing.BrushMode;
import app.drawing.CanvasState;
import app.files.SaveResult;
import app.gallery.GalleryNavigationMode;
import app.melririx.newaudio.MultiStepHandler;
import app.melririx.newaudio.ScreenEffectHandler;
import app.palette.chooseresult.PaletteChooseResultViewModel;
import app.palette.filter.ImageOperation;
import app.palette.filter.PaletteScreenNavigator;
import app.state3.ArchiveCounter;
import async.CoroutineBuilders;
import async.StringResources;
import async.UndoRedoStore;
import core.Unit;
import dialog.PopupDialog;
import engine.EngineLogging;
import functions.Function1;
import geometry.CursorColumns;
import geometry.Density;
import geometry.IntOffset;
import graphics.ContentDrawScope;
import graphics.DrawScope;
import internals.FloatRef;
import internals.Intrinsics;
import layers.GraphicsLayer;
import layers.LayerDrawing;
import logging.Logger;
import measure.Size;
import okhttp3.ResponseBody;

// Single-argument lambda whose action is chosen by kind.
public final class DispatchingCallback implements Function1 {
   /**
    * Chooses the branch; kinds 0 to 10 have their own case and every other value goes to the
    * default.
    */
   public final int kind;
   /**
    * Target whose real type each branch assumes through its cast.
    */
   public final Object target;

   public DispatchingCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0: {
         String text = (String)value;
         // Kinds 0 and 3 reject a null string through checkNotNullParameter before forwarding it.
         Intrinsics.checkNotNullParameter(text, "it");
         ((MultiStepHandler)this.target).invoke(text);
         return Unit.INSTANCE;
      }
      case 1: {
         // Unboxing throws NullPointerException if the argument is null.
         int intValue = (Integer)value;
         ((ArchiveCounter)this.target).add(intValue);
         return Unit.INSTANCE;
      }
      case 2: {
         SaveResult.Failure failure = (SaveResult.Failure)value;
         Intrinsics.checkNotNullParameter(failure, "it");
         TalravioArchiveListViewModel viewModel = (TalravioArchiveListViewModel)this.target;
         // Launches the save-to-download-folder task in the view model's scope with the failure
         // that was received.
         CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new TalravioArchiveListViewModel.SaveToDownloadFolderTask(viewModel, failure, null), 3);
         return Unit.INSTANCE;
      }
      case 3: {
         String text = (String)value;
         Intrinsics.checkNotNullParameter(text, "it");
         ((Function1)this.target).invoke(text);
         return Unit.INSTANCE;
      }
      case 4: {
         // Closes the captured body whenever this runs, whether or not an error is passed, and
         // skips the close when the body is null.
         Throwable error = (Throwable)value;
         ResponseBody body = (ResponseBody)this.target;
         if (body != null) {
            body.close();
         }

         return Unit.INSTANCE;
      }
      case 5: {
         // The checked flag is passed to openGallery together with the remove-object operation and
         // the navigate-with-uri mode.
         boolean checked = (Boolean)value;
         ImageOperation.RemoveObjectStart operation = ImageOperation.RemoveObjectStart.INSTANCE;
         GalleryNavigationMode mode = GalleryNavigationMode.NavigateWithUri;
         ((PaletteScreenNavigator)this.target).openGallery(operation, checked, mode);
         return Unit.INSTANCE;
      }
      case 6: {
         Throwable error = (Throwable)value;
         Logger logger = EngineLogging.LOGGER;
         UndoRedoStore job = (UndoRedoStore)this.target;
         // A non-null error cancels the job with a cancellation exception wrapping it; a null
         // error means normal completion, so the job is completed instead.
         if (error != null) {
            StringBuilder message = new StringBuilder("Cancelling request because engine Job failed with error: ");
            message.append(error);
            logger.trace(message.toString());
            job.cancel(StringResources.cancellationException("Engine failed", error));
         } else {
            logger.trace("Cancelling request because engine Job completed");
            job.complete();
         }

         return Unit.INSTANCE;
      }
      case 7: {
         Intrinsics.checkNotNullParameter((Density)value, "$this$offset");
         // The float is truncated toward zero before packing, with 0 as the second component; for
         // example 12.7 becomes 12.
         long offset = CursorColumns.pack((int)((FloatRef)this.target).element, 0);
         return new IntOffset(offset);
      }
      case 8: {
         BrushMode mode = (BrushMode)value;
         Intrinsics.checkNotNullParameter(mode, "it");
         ((CanvasState)this.target).setMode(mode);
         return Unit.INSTANCE;
      }
      case 9: {
         DrawScope scope = (ContentDrawScope)value;
         Intrinsics.checkNotNullParameter(scope, "$this$drawWithContent");
         ScreenEffectHandler drawContent = new ScreenEffectHandler(9, scope);
         long size = scope.getSize();
         // Packs the truncated width and height into one long.
         long intSize = (long)(int)Size.getWidth(size) << 32 | (int)Size.getHeight(size) & 0xffffffffL;
         GraphicsLayer layer = (GraphicsLayer)this.target;
         // Records the content into the layer at that size first, then draws the layer, so the
         // draw uses the freshly recorded content.
         scope.recordLayer(layer, intSize, drawContent);
         LayerDrawing.drawLayer(scope, layer);
         return Unit.INSTANCE;
      }
      case 10:
         Intrinsics.checkNotNullParameter((View)value, "it");
         ((PopupDialog)this.target).dismiss();
         return Unit.INSTANCE;
      default: {
         int index = ((Number)value).intValue();
         PaletteChooseResultViewModel viewModel = (PaletteChooseResultViewModel)this.target;
         // Downloads the image at the given index only when the network handler reports a
         // connection; otherwise the call does nothing.
         if (viewModel.networkHandler.isConnected()) {
            viewModel.downloadImage(index);
         }

         return Unit.INSTANCE;
      }
      }
   }
}
