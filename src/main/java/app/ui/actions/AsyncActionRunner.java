/*
 * Packs many parameterless callbacks into one Function0: kind, fixed at construction, selects a
 * branch and target supplies the single object that branch casts and acts on. Most branches run a
 * side effect and return Unit. These effects include navigating, dismissing a sheet, setting
 * state, launching a view-model coroutine or passing a wrapped action to SafeClick.debounceClick.
 * Kinds 6, 7, 11, 13 and 18 compute and return a value instead. Any kind outside 0 to 21 stops the
 * voice player.
 */
package app.ui.actions;

import android.os.SystemClock;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import api.ApiKind;
import archive.ActionHandler;
import archive.ArchiveAction;
import callbacks.SwitchCallback;
import app.ui.download.ThunkInvoker;
import app.drawing.CanvasState;
import chat.ChatEventHandler;
import app.editor.NamedAction;
import coroutine.DispatcherHolder;
import coroutine.Launcher;
import app.cyraro.descriptor.DescriptorViewModel;
import app.cyraro.descriptor.DoNotShowFirstRunAgainCoroutine;
import cyraro.CyraroRequestListener;
import app.cyraro.request.CyraroRequestManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import links.LinkEntry;
import mathutil.Rounding;
import nav.PreferenceStore;
import nav.ScreenState;
import app.palette.changebackground.DeferredActionRunner;
import app.palette.changebackground.PaletteChangeBackgroundActionViewModel;
import app.palette.changebackground.RedoResultJob;
import app.palette.background.PaletteRedoAction;
import pending.PendingAction;
import app.ui.screen.VoicePlayer;
import app.compose.MultiActionRunnable;
import scheduler.DefaultDispatcher;
import scheduler.IoDispatcher;
import app.archive.screen.Screen;
import serialimpl.DescriptorLists;
import serialimpl.DescriptorSource;
import sheet.BottomSheetDismissHandle;
import textutil.TextSearch;
import app.ui3.SafeClick;
import app.voice.model.VoiceEvent;

public final class AsyncActionRunner implements Function0 {
    public final int kind;

    public final Object target;

    public AsyncActionRunner(int kind, Object target) {
        this.kind = kind;

        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Only ever true; case 11 returns it when the entry count exceeds the limit.
        boolean overLimit = true;
        ArrayList nullList = null;
        // Read once and cast per branch; a target of the wrong type throws ClassCastException.
        Object captured = this.target;
        switch (this.kind) {
            case 0:
                {
                    String route = Screen.VoiceRecordingScreen.INSTANCE.route;
                    // Navigates to the voice recording screen's route through the captured screen
                    // state.
                    PreferenceStore.navigate((ScreenState) captured, route, null, 6);
                    return Unit.INSTANCE;
                }
            case 1:
                // The work is not run here: a new wrapper holding the target is handed to
                // debounceClick, which decides when it runs.
                SafeClick.debounceClick(new MultiActionRunnable(3, (ConfigEntryKt) captured));
                return Unit.INSTANCE;
            case 2:
                {
                    Boolean bool = Boolean.TRUE;
                    ((MutableState) captured).setValue(bool);
                    return Unit.INSTANCE;
                }
            case 3:
                ((SheetCallback) captured).invoke();
                return Unit.INSTANCE;
            case 4:
                ((SwitchCallback) captured).invoke();
                return Unit.INSTANCE;
            case 5:
                ((ActionHandler) captured).invoke();
                return Unit.INSTANCE;
            case 6:
                // Returns the request object itself to the caller, with a fresh listener created
                // on each call.
                return ((CyraroRequestManager) captured).repository.api().request(ApiKind.Cyraro, new CyraroRequestListener());
            case 7:
                return DescriptorLists.of(((DescriptorSource) captured).values != null ? new ArrayList<>(0) : nullList);
            case 8:
                {
                    DescriptorViewModel viewModel = (DescriptorViewModel) captured;
                    Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new DoNotShowFirstRunAgainCoroutine(viewModel, null), 3);
                    return Unit.INSTANCE;
                }
            case 9:
                SafeClick.debounceClick(new ArchiveAction(10, (ActionLambdaSource) captured));
                return Unit.INSTANCE;
            case 10:
                ((BottomSheetDismissHandle) captured).dismiss();
                return Unit.INSTANCE;
            case 11:
                {
                    CanvasState canvasState = (CanvasState) captured;
                    // Strictly greater: with a limit of 4, five entries return true and four
                    // return false.
                    return canvasState.entries.size() <= canvasState.config.limit() ? false : overLimit;
                }
            case 12:
                ((ThunkInvoker) captured).invoke();
                return Unit.INSTANCE;
            case 13:
                {
                    LinkEntry entry = (LinkEntry) captured;
                    // Text after the first '#', or empty when there is none
                    int start = TextSearch.indexOf(entry.url, '#', 0, false, 6) + 1;
                    String str;
                    if (start == 0) {
                        str = "";
                    } else {
                        str = entry.url.substring(start);
                        Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
                    }
                    return str;
                }
            case 14:
                ((PendingAction) captured).invoke();
                return Unit.INSTANCE;
            case 15:
                {
                    PaletteChangeBackgroundActionViewModel viewModel = (PaletteChangeBackgroundActionViewModel) captured;
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    DefaultDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                    // The redo job runs on the IO dispatcher rather than the scope's own
                    // dispatcher.
                    Launcher.launch(viewModelScope, IoDispatcher.INSTANCE, null, new RedoResultJob(viewModel, null), 2);
                    return Unit.INSTANCE;
                }
            case 16:
                SafeClick.debounceClick(new ItemCallbacks(11, (DeferredActionRunner) captured));
                return Unit.INSTANCE;
            case 17:
                {
                    // Always sends the same singleton event, independent of any state.
                    VoiceEvent.OnVoiceAssistantClick event = VoiceEvent.OnVoiceAssistantClick.INSTANCE;
                    ((ChatEventHandler) captured).invoke(event);
                    return Unit.INSTANCE;
                }
            // The stored value must be on the elapsedRealtime clock, not wall time; the difference
            // is divided as a double, so 9,000,000 ms left gives 2.5 and ceil makes 3, while
            // 5,400,000 ms past gives -1.5 and ceil makes -1.
            case 18:
                // Hours left until the stored deadline, rounded up
                return Rounding.roundDouble(Math.ceil((double) (((Number) ((State) captured).getValue()).longValue()
                        - SystemClock.elapsedRealtime()) / 3600000L));
            case 19:
                ((NamedAction) captured).invoke();
                return Unit.INSTANCE;
            case 20:
                SafeClick.debounceClick(new MultiActionRunnable(21, (PaletteRedoAction) captured));
                return Unit.INSTANCE;
            case 21:
                ((PreferenceStore) captured).goBack();
                return Unit.INSTANCE;
            default:
                ((VoicePlayer) captured).stop();
                return Unit.INSTANCE;
        }
    }
}
