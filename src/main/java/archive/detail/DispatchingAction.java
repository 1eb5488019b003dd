/*
 * Maps an integer kind to one of sixteen no-argument actions on one captured target object. invoke
 * casts the target to the type that kind needs, so kind and target must be paired correctly or a
 * ClassCastException is thrown. Several kinds wrap the target in a runner and hand it to
 * SafeClick.debounceClick instead of running it directly. Others clear a selection, set a flag,
 * build the stylization item list, evaluate readiness checks, or update UI state and then persist
 * a preference.
 */
package archive.detail;

import android.content.Context;
import android.content.SharedPreferences;
import app.archive.selection.ArchiveSelectionViewModel;
import app.compose.MultiActionRunnable;
import app.drawing.CanvasController;
import app.cyraro.details.StoragePermissionAction;
import app.lambdas.LambdaDispatcher;
import app.palette.background.ChangeBackgroundState;
import app.palette.background.PaletteChangeBackgroundStartViewModel;
import app.palette.changebackground.FetchState;
import app.palette.changebackground.PaletteChangeBackgroundState;
import app.palette.filter.PaletteScreenNavigator;
import app.state3.MutableState;
import app.ticketing.webview.LoadState;
import app.ticketing.webview.TicketingWebViewState;
import app.ui.actions.ActionDispatch;
import app.ui.actions.AsyncActionRunner;
import app.ui.actions.ShareItemRunner;
import app.ui.dialog3.GalleryPicker;
import app.ui.screen2.PaletteStylizationItemView;
import app.ui.screen2.PaletteStylizationViewModel;
import app.ui.screen2.StyleType;
import app.ui3.SafeClick;
import collections.EmptyList;
import collections.ListUtils;
import core.Lazy;
import core.Unit;
import flow.MutableStateFlow;
import functions.Function0;
import image.decode.Decoder;
import internals.Intrinsics;
import listing.CollectionHelpers;
import loader.ValueSource;
import palette.enhancement.start.StartScreenAction;

// No-argument lambda whose action is chosen by kind.
public final class DispatchingAction implements Function0 {
   /**
    * Chooses the branch; kinds 0 to 15 have their own case and any other value falls to the
    * default.
    */
   public final int kind;
   /**
    * Target of the chosen action; its real type depends on kind and is only checked by the cast in
    * that branch.
    */
   public final Object target;

   public DispatchingAction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // Starts true; only kind 10 reads it, after possibly clearing it.
      boolean result = true;
      Object receiver = this.target;
      switch(this.kind) {
      case 0:
         // Kinds 0, 2, 3 and 13 wrap the target in a runner with a fixed selector and pass it to
         // debounceClick rather than running it at once.
         SafeClick.debounceClick(new MultiActionRunnable(4, (CopyOrSaveAction)receiver));
         return Unit.INSTANCE;
      case 1:
         ((DetailActionHandler)receiver).invoke();
         return Unit.INSTANCE;
      case 2:
         SafeClick.debounceClick(new LambdaDispatcher(2, (ShareItemRunner)receiver));
         return Unit.INSTANCE;
      case 3:
         SafeClick.debounceClick(new ActionDispatch(5, (StartScreenAction)receiver));
         return Unit.INSTANCE;
      case 4: {
         ArchiveSelectionViewModel viewModel = (ArchiveSelectionViewModel)receiver;
         EmptyList empty = EmptyList.INSTANCE;
         // Sets the selected ids to the empty list before calling clearSelection, so the stored
         // ids are already empty when clearSelection runs.
         viewModel.selectedIds.setValue(empty);
         viewModel.clearSelection();
         return Unit.INSTANCE;
      }
      case 5:
         // Throws ClassCastException unless the target is a ValueSource.Cached; the cached value
         // is returned as is.
         return ((ValueSource.Cached)(ValueSource)receiver).value();
      case 6:
         // The permission action itself is passed to debounceClick, without a wrapping runner.
         SafeClick.debounceClick((StoragePermissionAction)receiver);
         return Unit.INSTANCE;
      case 7:
         ((PaletteScreenNavigator)receiver).exitFeature();
         return Unit.INSTANCE;
      case 8: {
         Boolean shown = Boolean.TRUE;
         ((MutableState)receiver).setValue(shown);
         return Unit.INSTANCE;
      }
      case 9: {
         StyleType noneStyle = StyleType.None;
         PaletteStylizationViewModel viewModel = (PaletteStylizationViewModel)receiver;
         // Each label comes from the application's string resources, and getString's result is
         // checked for null before use.
         String noneLabel = viewModel.application.getString(2131689862);
         Intrinsics.checkNotNullExpressionValue(noneLabel, "getString(...)");
         String selectedPath = (String)viewModel.selectedImagePath.getValue();
         // The None item has no icon and shows the currently selected image path, not a
         // stylization result.
         PaletteStylizationItemView noneItem = new PaletteStylizationItemView(noneStyle, noneLabel, null, selectedPath);
         StyleType cartoonStyle = StyleType.Cartoon;
         Context context = viewModel.application;
         String cartoonLabel = context.getString(2131689897);
         Intrinsics.checkNotNullExpressionValue(cartoonLabel, "getString(...)");
         Integer cartoonIcon = 2131165569;
         // The other six items take their image from the results-by-style map, so a style with no
         // entry gets whatever the map returns for it.
         String cartoonResult = (String)viewModel.getResultsByStyle().get(cartoonStyle);
         PaletteStylizationItemView cartoonItem = new PaletteStylizationItemView(cartoonStyle, cartoonLabel, cartoonIcon, cartoonResult);
         StyleType pencilStyle = StyleType.Pencil;
         String pencilLabel = context.getString(2131689899);
         Intrinsics.checkNotNullExpressionValue(pencilLabel, "getString(...)");
         Integer pencilIcon = 2131165571;
         String pencilResult = (String)viewModel.getResultsByStyle().get(pencilStyle);
         PaletteStylizationItemView pencilItem = new PaletteStylizationItemView(pencilStyle, pencilLabel, pencilIcon, pencilResult);
         StyleType comicStyle = StyleType.Comic;
         String comicLabel = context.getString(2131689898);
         Intrinsics.checkNotNullExpressionValue(comicLabel, "getString(...)");
         Integer comicIcon = 2131165570;
         String comicResult = (String)viewModel.getResultsByStyle().get(comicStyle);
         PaletteStylizationItemView comicItem = new PaletteStylizationItemView(comicStyle, comicLabel, comicIcon, comicResult);
         StyleType watercolorStyle = StyleType.Watercolor;
         String watercolorLabel = context.getString(2131689901);
         Intrinsics.checkNotNullExpressionValue(watercolorLabel, "getString(...)");
         Integer watercolorIcon = 2131165573;
         String watercolorResult = (String)viewModel.getResultsByStyle().get(watercolorStyle);
         PaletteStylizationItemView watercolorItem = new PaletteStylizationItemView(watercolorStyle, watercolorLabel, watercolorIcon, watercolorResult);
         StyleType autumnalStyle = StyleType.Autumnal;
         String autumnalLabel = context.getString(2131689896);
         Intrinsics.checkNotNullExpressionValue(autumnalLabel, "getString(...)");
         Integer autumnalIcon = 2131165568;
         String autumnalResult = (String)viewModel.getResultsByStyle().get(autumnalStyle);
         PaletteStylizationItemView autumnalItem = new PaletteStylizationItemView(autumnalStyle, autumnalLabel, autumnalIcon, autumnalResult);
         StyleType vernalStyle = StyleType.Vernal;
         String vernalLabel = context.getString(2131689900);
         Intrinsics.checkNotNullExpressionValue(vernalLabel, "getString(...)");
         Integer vernalIcon = 2131165572;
         String vernalResult = (String)viewModel.getResultsByStyle().get(vernalStyle);
         // Returns seven items in fixed order: None, Cartoon, Pencil, Comic, Watercolor, Autumnal,
         // Vernal.
         return ListUtils.listOf(new PaletteStylizationItemView[]{noneItem, cartoonItem, pencilItem, comicItem, watercolorItem, autumnalItem, new PaletteStylizationItemView(vernalStyle, vernalLabel, vernalIcon, vernalResult)});
      }
      case 10: {
         TicketingWebViewState webViewState = (TicketingWebViewState)receiver;
         // Result stays true only when the token load succeeded, the lazy ready flag is false and
         // the page has started; for example success, ready false, started true gives true, while
         // the same with ready true gives false.
         if (!(webViewState.tokenStatus instanceof LoadState.Success) || ((Boolean)((Lazy)webViewState.webViewReady).getValue()).booleanValue() || !webViewState.webViewPageStarted) {
            result = false;
         }

         return result;
      }
      case 11:
         // Returns a one-element list holding the decoder factory.
         return CollectionHelpers.listOf((Decoder.Factory)receiver);
      case 12:
         // True exactly when the selection state equals the fetched singleton.
         return Intrinsics.areEqual((FetchState)((PaletteChangeBackgroundState)receiver).selectionState.getValue(), FetchState.FetchedState.INSTANCE);
      case 13:
         SafeClick.debounceClick(new LambdaDispatcher(20, (CanvasController)receiver));
         return Unit.INSTANCE;
      case 14:
         ((GalleryPicker)receiver).invoke();
         return Unit.INSTANCE;
      case 15: {
         PaletteChangeBackgroundStartViewModel viewModel = (PaletteChangeBackgroundStartViewModel)receiver;
         MutableStateFlow uiState;
         Object current;
         ChangeBackgroundState state;
         // Hides the tutorial tooltip in the UI state, retrying until the update wins.
         do {
            // Reads the current value fresh on each pass, so a retry works from whatever another
            // writer stored.
            uiState = viewModel.uiState;
            current = uiState.getValue();
            state = (ChangeBackgroundState)current;
            Intrinsics.checkNotNullParameter(state, "<this>");
         } while(!uiState.compareAndSet(current, ChangeBackgroundState.copy$default(state, false, false, false, false, false, false, null, null, false, null, 3583)));

         // Persists the tooltip flag only after the in-memory update wins; apply writes to disk
         // asynchronously and does not report failure.
         SharedPreferences.Editor editor = viewModel.sharedPref.edit();
         editor.putBoolean("showChangeBackgroundTutorialTooltip", false);
         editor.apply();
         return Unit.INSTANCE;
      }
      default:
         ((AsyncActionRunner)receiver).invoke();
         return Unit.INSTANCE;
      }
   }
}
