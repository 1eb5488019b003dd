package archive.detail;

import android.content.Context;

import app.analytics.EventHandler;

import app.ui3.FileShareHelper;

import bottomsheet.ViraBottomSheetState;

import records.ArchiveItem;

import androidx.compose.runtime.MutableState;

import app.request.params.ParamSpec;

import app.palette.enhancement.DiscardCoroutine;

import app.palette.enhancement.EnhancementResult;

import palette.enhancement.start.PaletteEnhancementViewModel;

import app.ui.util.Snackbars;

import java.io.File;

import androidx.compose.ui.platform.ClipboardManager;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.SnackbarHostState;

public final class DownloadLauncher implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;

   public DownloadLauncher(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
   }

   /**
    * Kind 2: shares the selected item's text and then closes the sheet.
    */
   public DownloadLauncher(ArchiveDetailViewModel archiveDetailViewModel, FileShareHelper fileShareHelper, MutableState selectedItem, ViraBottomSheetState screenNavigator) {
      this(archiveDetailViewModel, fileShareHelper, selectedItem, screenNavigator, null, null, 2);
   }

   @Override
   public final Object invoke() {
      Object sixth = this.sixth;
      Object fourth = this.fourth;
      Object fifth = this.fifth;
      Object second = this.second;
      Object first = this.first;
      switch (this.kind) {
         case 0: {
            ParamSpec event = new ParamSpec("quanomex_copy");
            ((EventHandler) first).log(event);
            // Copies the text currently held by the view model, not a value captured earlier.
            androidx.compose.ui.text.AnnotatedString copiedText = new androidx.compose.ui.text.AnnotatedString((String) ((ArchiveDetailViewModel) this.third).textState.getValue(), null, null, 6, null);
            ((ClipboardManager) second).setText(copiedText);
            // The message is shown after the copy, so it comes only if the clipboard call did not
            // throw.
            String message = ((Context) sixth).getString(2131689922);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) fifth;
            Snackbars.showShortMessage((SnackbarHostState) fourth, scope, message);
            return Unit.INSTANCE;
         }
         case 2: {
            ArchiveDetailViewModel viewModel = (ArchiveDetailViewModel) first;
            // Edits are saved first so the item read next reflects them.
            viewModel.saveEditedText();
            ArchiveItem itemValue = (ArchiveItem) ((MutableState) this.third).getValue();
            // A missing item or a null text both fall back to an empty string, so shareText never
            // receives null.
            String str = "";
            if (itemValue != null) {
               str = itemValue.text;
            }
            if (str == null) {
               str = "";
            }
            ((FileShareHelper) second).shareText(str);
            ((ViraBottomSheetState) fourth).hide();
            return Unit.INSTANCE;
         }
         default: {
            EnhancementResult result = (EnhancementResult) first;
            // The first choice discards the result; the second calls the callback with false; any
            // other choice throws.
            int ordinal = ((EnhancementResult.Saved) result).choice.ordinal();
            PaletteEnhancementViewModel viewModel = (PaletteEnhancementViewModel) second;
            if (ordinal != 0) {
               if (ordinal != 1) {
                  throw new kotlin.NoWhenBranchMatchedException();
               }
               Boolean keep = Boolean.FALSE;
               ((Function1) fifth).invoke(keep);
            } else {
               kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
               kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
               kotlinx.coroutines.BuildersKt.launch$default(scope, kotlinx.coroutines.Dispatchers.getIO(), null, new DiscardCoroutine(viewModel, null), 2, null);
               try {
                  // A failed delete of the saved file is dropped so dismissal still happens.
                  new File(((EnhancementResult.Saved) result).path).delete();
               } catch (Throwable e) {
                  ResultKt.createFailure(e);
               }
               ((Function0) fourth).invoke();
            }
            // Both outcomes trigger dismissal and close the sheet last.
            viewModel.dismissSignal.trigger();
            ((bottomsheet.ViraBottomSheetState) sixth).hide();
            return Unit.INSTANCE;
         }
      }
   }
}
