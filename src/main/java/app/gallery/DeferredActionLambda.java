/*
 * Defers one of twenty actions on a single captured object until invoke, picking the branch by tag
 * and casting store to that branch's type. Some branches only run something, such as refreshing a
 * list, navigating, forwarding to SafeClick.debounceClick, pausing playback or persisting a
 * tooltip flag, and they return Unit. Others compute a value: the selected item id from saved
 * state, a pair of active sheet and sheet state, an index, or a boolean check. The runtime type of
 * store must match the tag, and every tag outside 0 to 18 falls to the detail view model branch.
 */
package app.gallery;

import androidx.lifecycle.SavedStateHandle;
import app.melririx.MelririxRoutes;
import app.palette.changebackground.PaletteChangeBackgroundState;
import app.palette.background.PaletteChangeBackgroundStartViewModel;
import app.palette.chooseresult.PaletteChooseResultViewModel;
import app.palette.filter.ActionHandlerLambda;
import app.palette.requests.ChangeBackgroundOperation;
import app.ui.MiscLambda;
import app.ui.actions.ActionTask;
import app.ui.actions.AsyncActionRunner;
import app.ui.actions.DispatchingAction;
import app.ui.compose.ItemListOps;
import app.ui.compose.ItemListState;
import app.ui.screen2.PaletteStylizationViewModel;
import app.ui3.SafeClick;
import app.ticketing.webview.LoadState;
import app.ticketing.webview.TicketingWebViewState;
import app.utils.ratelimit.ChatMode;
import app.lifecycle.ProcessLifecycleSupplier;
import app.editor.DispatchingLambda;
import app.cyraro.gallery.FilterSelectAction;
import app.editing.pipeline.EditingState;
import app.drawing.DrawingHandler;
import app.voice.model.VoiceEvent;
import bottomsheet.BottomSheetController;
import bottomsheet.SheetContent;
import melririx.detail.MelririxDetailViewModel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.SharedPreferences;
import java.util.List;

public final class DeferredActionLambda implements Function0 {
        public final int tag;
        /**
         * Object the selected branch works on; it is cast on every call, so a wrong type fails
         * only at invoke.
         */
        public final Object store;

        public DeferredActionLambda(int tag, Object store) {
            this.tag = tag;
            this.store = store;
        }

        @Override
        public Object invoke() {
            switch (tag) {
                case 0:
                    ItemListOps.refresh((ItemListState) store);
                    return Unit.INSTANCE;
                case 1:
                    String s = MelririxRoutes.Screen.Archive.ROUTE;
                    F5.k_2 pObj = (F5.k_2) store;
                    MiscLambda p4 = new MiscLambda(0);
                    pObj.p(s, p4);
                    return Unit.INSTANCE;
                case 2:
                    ((DispatchingLambda) store).invoke("");
                    return Unit.INSTANCE;
                case 3:
                    // Each step of the chain may yield null: with no h() result, no
                    // SavedStateHandle or no stored selectedItemId, the branch returns null
                    // instead of an id.
                    F5.h_2 h_ = ((F5.O_2) store).h();
                    if (h_ != null) {
                        SavedStateHandle g_ = h_.f();
                        if (g_ != null) {
                            return (Integer) g_.get("selectedItemId");
                        }
                    }
                    return null;
                case 4:
                    SafeClick.debounceClick((ActionTask) store);
                    return Unit.INSTANCE;
                case 5:
                    ((FilterSelectAction) store).invoke();
                    return Unit.INSTANCE;
                case 6:
                    BottomSheetController pobj = (BottomSheetController) store;
                    // The sheet and its state are read one after the other and packed into a Pair,
                    // with the active sheet first.
                    SheetContent active = pobj.currentSheet();
                    Object st = pobj.state.getValue();
                    Pair pr = new Pair(active, st);
                    return pr;
                case 7:
                    List list_ = (List) store;
                    return H7.b_2.b0(list_, y3.s1_2.a);
                case 8:
                    PaletteStylizationViewModel pobj2 = (PaletteStylizationViewModel) store;
                    return pobj2.activeStateManager.mode.getValue() == EditingState.Stylization;
                case 9:
                    TicketingWebViewState st2 = (TicketingWebViewState) store;
                    boolean isErr = false;
                    // Reports an error when the token load ended in LoadState.Error or a web view
                    // error is recorded; with both clear the result is false.
                    if (st2.tokenStatus instanceof LoadState.Error || st2.webViewError != null) isErr = true;
                    return isErr;
                case 10:
                    m6.i_2.a_2 entry = (m6.i_2.a_2) store;
                    return F3.c_2.z(entry);
                case 11:
                    AsyncActionRunner runner = (AsyncActionRunner) store;
                    runner.invoke();
                    return Unit.INSTANCE;
                case 12:
                    PaletteChangeBackgroundState st3 = (PaletteChangeBackgroundState) store;
                    Object cat = st3.getSelectedCategory();
                    // List.indexOf gives the first matching index or -1 when the selected category
                    // is absent; entries [A, B, C] with B selected yield 1.
                    return st3.categoryEntries.indexOf(cat);
                case 13:
                    VoiceEvent.OnBackClick oc = VoiceEvent.OnBackClick.instance;
                    ActionHandlerLambda hd = (ActionHandlerLambda) store;
                    hd.invoke(oc);
                    return Unit.INSTANCE;
                case 14:
                    ChangeBackgroundOperation op = (ChangeBackgroundOperation) store;
                    return op.injector.getRateLimiter().execute(ChatMode.PaletteChangeBackground, new ProcessLifecycleSupplier(1));
                case 15:
                    f3.B_2 src = (f3.B_2) store;
                    P9.l_2 indproc = null;
                    // Only a P9.l_2 instance can supply the value; any other source, or null,
                    // leads to a null result.
                    if (src instanceof P9.l_2) {
                        indproc = (P9.l_2) src;
                    }
                    Integer res = null;
                    if (indproc != null) {
                        res = (Integer) indproc.f.getValue();
                    }
                    return res;
                case 16:
                    SafeClick.debounceClick(new DispatchingAction(16, (DrawingHandler) store));
                    return Unit.INSTANCE;
                case 17:
                    ((PaletteChangeBackgroundStartViewModel) store).showTutorialIfNeeded();
                    return Unit.INSTANCE;
                case 18:
                    PaletteChooseResultViewModel pobj18 = (PaletteChooseResultViewModel) store;
                    Boolean bv = Boolean.FALSE;
                    // Hides the tooltip in memory first, then records false under
                    // showCheckBoxTooltip in shared preferences; apply commits the edit
                    // asynchronously.
                    pobj18.showTooltip.setValue(bv);
                    SharedPreferences.Editor editor = pobj18.sharedPref.edit();
                    editor.putBoolean("showCheckBoxTooltip", false);
                    editor.apply();
                    return Unit.INSTANCE;
                default:
                    MelririxDetailViewModel pobj3 = (MelririxDetailViewModel) store;
                    // Pauses only while playback is running, so a stopped player is left
                    // untouched.
                    if (pobj3.audioPlayer.isPlaying()) {
                        pobj3.audioPlayer.pause();
                    }
                    return Unit.INSTANCE;
            }
        }
    }
