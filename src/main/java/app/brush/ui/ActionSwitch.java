/*
 * Runs one of sixteen no-argument actions on a single stored target, chosen by kind. Kinds 0 to 14
 * each have their own branch, and any other value falls to the default branch. invoke casts the
 * target to the type its kind expects. It then returns a computed value (a state, Boolean, String
 * or collection) or does a side effect and returns Unit. A target of the wrong type is not caught
 * at construction and fails with ClassCastException only when invoke runs.
 */
package app.brush.ui;

import app.drawing.CanvasState;
import app.gallery.ActionCallback;
import app.gallery.DeferredActionLambda;
import app.grid.CyraroArchiveListViewModel;
import app.palette.background.PaletteChangeBackgroundStartViewModel;
import app.palette.changebackground.ColorPickerState;
import app.palette.filter.ActionHandlerLambda;
import app.state3.MutableState;
import app.state3.NeverEqualPolicy;
import app.state3.StateValue;
import app.ticketing.webview.LoadState;
import app.ticketing.webview.TicketingWebViewState;
import app.ui.actions.AsyncActionRunner;
import app.ui.actions.MultiActionThunk;
import app.ui.dialog3.GalleryPicker;
import app.ui.screen2.PaletteEnhancementViewModel;
import app.ui.screen2.PaletteStylizationViewModel;
import app.ui3.SafeClick;
import app.voice.model.VoiceEvent;
import archive.detail.ArchiveStateAction;
import archive.detail.PermissionDownloadAction;
import bottomsheet.SheetController;
import collections.EmptyCollection;
import melririx.detail.MelririxDetailViewModel;
import helpers.CollectionHelpers;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import snapshots.StateFactory;

public final class ActionSwitch implements Function0 {
    /**
     * Selects the branch in invoke; negative values and values above 14 all take the default
     * branch.
     */
    public final int kind;
    /**
     * Cast per kind inside invoke, so its runtime type must match the kind it was built with.
     */
    public final Object target;

    public ActionSwitch(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Wraps the negated spinner flag in a state, so a canvas showing its spinner
                // yields a state holding false.
                return StateFactory.stateOf(!((CanvasState) this.target).getShowSpinner(), NeverEqualPolicy.INSTANCE);
            case 1:
                CyraroArchiveListViewModel cyraroArchiveListViewModel = (CyraroArchiveListViewModel) this.target;
                // Selection is emptied and cleared only while isSavingFlow is true, but isSaving
                // is reset to false in both cases.
                if (((Boolean) cyraroArchiveListViewModel.isSavingFlow.getValue()).booleanValue()) {
                    cyraroArchiveListViewModel.selectedIds.setValue(EmptyCollection.INSTANCE);
                    cyraroArchiveListViewModel.clearSelection();
                }
                cyraroArchiveListViewModel.isSaving.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ((PermissionDownloadAction) this.target).invoke();
                return Unit.INSTANCE;
            case 3:
                SafeClick.debounceClick((MultiActionThunk) this.target);
                return Unit.INSTANCE;
            case 4:
                return Boolean.valueOf(((SheetController) this.target).isExpanded());
            case 5:
                PaletteStylizationViewModel paletteStylizationViewModel = (PaletteStylizationViewModel) this.target;
                // Prefers the stored result for the chosen style. A style of None, a style with no
                // entry, or an empty result falls back to the selected image path.
                if (paletteStylizationViewModel.selectedStyle.getValue() != PaletteEnhancementViewModel.None) {
                    Map<PaletteEnhancementViewModel, String> map = paletteStylizationViewModel.getResultsByStyle();
                    StateValue selectedStyle = paletteStylizationViewModel.selectedStyle;
                    CharSequence sequence = map.get(selectedStyle.getValue());
                    if (sequence != null && sequence.length() != 0) {
                        return (String) paletteStylizationViewModel.getResultsByStyle().get(selectedStyle.getValue());
                    }
                }
                return (String) paletteStylizationViewModel.selectedImagePath.getValue();
            case 6:
                TicketingWebViewState state = (TicketingWebViewState) this.target;
                // True while the token is loading, or while the web view is loading or has started
                // a page that is not yet visible; e.g. webViewPageStarted true with
                // webViewPageVisible false gives true.
                return Boolean.valueOf(Intrinsics.areEqual(state.tokenStatus, LoadState.Loading.instance) || ((state.webViewLoading || state.webViewPageStarted) && !state.webViewPageVisible));
            case 7:
                ((MutableState) this.target).setValue(null);
                return Unit.INSTANCE;
            case 8:
                return CollectionHelpers.toCollection((Pair) this.target);
            case 9:
                ((ActionCallback) this.target).invoke();
                return Unit.INSTANCE;
            case 10:
                // The runner is wrapped in a kind-11 DeferredActionLambda and handed to
                // SafeClick.debounceClick rather than run here.
                SafeClick.debounceClick(new DeferredActionLambda(11, (AsyncActionRunner) this.target));
                return Unit.INSTANCE;
            case 11:
                return Boolean.valueOf(((ColorPickerState) this.target).getSelectedColor() != null);
            case 12:
                ((ActionHandlerLambda) this.target).invoke(VoiceEvent.FirstLoadDone.instance);
                return Unit.INSTANCE;
            case 13:
                // Same pattern as kind 10: the picker is wrapped in a kind-14 ArchiveStateAction
                // before SafeClick.debounceClick.
                SafeClick.debounceClick(new ArchiveStateAction(14, (GalleryPicker) this.target));
                return Unit.INSTANCE;
            case 14:
                PaletteChangeBackgroundStartViewModel paletteChangeBackgroundStartViewModel = (PaletteChangeBackgroundStartViewModel) this.target;
                paletteChangeBackgroundStartViewModel.checkIfFirstTimeUser();
                return Unit.INSTANCE;
            default:
                // Every unmatched kind treats the target as MelririxDetailViewModel and sends Unit
                // through its rateLimiter.
                MelririxDetailViewModel melririxDetailViewModel = (MelririxDetailViewModel) this.target;
                melririxDetailViewModel.rateLimiter.send(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
