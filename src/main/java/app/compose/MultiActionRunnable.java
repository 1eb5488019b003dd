/*
 * Dispatches one of many small actions from a single Function0, selected by kind, with the payload
 * cast to the type that kind expects. Most kinds do one of three things: invoke or run the
 * payload, pass a fixed event object to it, or wrap it in another runnable for
 * SafeClick.debounceClick. Those kinds return Unit. Kinds 8, 12 and 13 return a computed value
 * instead. A payload of the wrong type for its kind fails with ClassCastException only when invoke
 * runs.
 */
package app.compose;

import app.gallery.ActionCallback;

import app.ui.actions.DispatchingLambda;
import app.ui.actions.AsyncActionRunner;
import app.ui.actions.DispatchingAction;
import app.ui.actions.IntentAndFileRunner;
import app.ui.actions.RecordPermissionAction;

import archive.detail.CopyOrSaveAction;
import archive.detail.GeneralActionInvoker;

import app.navigation2.NavigationCallback;

import app.palette.ui.WavHeader;

import app.descriptor.DescriptorState;

import app.meltevex.chat.ChatViewModel;
import app.meltevex.chat.DoNotShowTooltipAgainCoroutine;
import app.meltevex.chat.VoiceComposables;

import app.palette.filter.ActionHandlerLambda;
import app.palette.filter.PaletteEnhancementRemoteDataSource;

import app.palette.background.PaletteRedoAction;

import app.ticketing.webview.WebViewAction;

import app.voice.model.VoiceEvent;

import app.ui.compose2.GalleryPickAction;

import app.onboarding.OnboardingRunnable;

import app.state3.MutableState;
import app.state3.NeverEqualPolicy;

import app.ui3.SafeClick;

import app.detail.DetailAction;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import bottomsheet.ActivityHolder;

import screens.ScreenState;
import screens.PreferenceStore;

import coroutines.CoroutineBuilders;
import coroutines.PaletteEnhancementViewModel;

import runtime.FlowKt;

import storage.ItemDaoImpl;

import model.Item;

import data.LocalDataSource;

import lang.Unit;
import lang.Lazy;

import java.util.List;

import functions.Function0;
import functions.Function1;

/**
 * Runs a no-argument action on the payload; the kind selects the payload type
 * and what is done with it.
 */
public final class MultiActionRunnable implements Function0 {
    /**
     * Values 0 to 21 each have their own case; any other value, including a negative one, treats
     * the payload as a DetailAction.
     */
    public final int kind;
    /**
     * Its expected type depends on kind and is checked only by the cast inside invoke.
     */
    public final Object payload;

    public MultiActionRunnable(int n, Object object) {
        this.kind = n;
        this.payload = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ActionCallback) this.payload).invoke();
                return Unit.INSTANCE;
            case 1:
                ((DispatchingLambda) this.payload).invoke();
                return Unit.INSTANCE;
            case 2:
                ((ScreenState) this.payload).run();
                return Unit.INSTANCE;
            case 3:
                ((RecordPermissionAction) this.payload).invoke();
                return Unit.INSTANCE;
            case 4:
                ((CopyOrSaveAction) this.payload).invoke();
                return Unit.INSTANCE;
            case 5:
                // Tries to open a fixed profile URL in one specific app by restricting the VIEW
                // intent to that app's package. If no activity can handle the intent, the catch
                // block opens the same URL through WavHeader.viewIntent instead.
                Context context = (Context) this.payload;
                try {
                    Uri parse = Uri.parse("https://www.instagram.com/sample.studio");
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    intent.setPackage("com.instagram.android");
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If this second startActivity also throws, the exception is not caught and
                    // propagates to the caller.
                    context.startActivity(WavHeader.viewIntent("https://www.instagram.com/sample.studio"));
                }
                return Unit.INSTANCE;
            case 6:
                ((NavigationCallback) this.payload).invoke();
                return Unit.INSTANCE;
            case 7:
                ((LocalDataSource) this.payload).invoke();
                return Unit.INSTANCE;
            case 8:
                final ItemDaoImpl lazyItems = (ItemDaoImpl) this.payload;
                // Forces the Lazy that holds the item array and returns the result of
                // PaletteEnhancementViewModel.compute rather than Unit.
                return PaletteEnhancementViewModel.compute(lazyItems, (Item[]) ((Lazy) lazyItems.lazyItems).getValue());
            case 9:
                // Kinds 9, 10 and 14 wrap the payload in another runnable with a fixed kind and
                // hand that wrapper to debounceClick rather than running the payload here.
                SafeClick.debounceClick(new IntentAndFileRunner(6, (DispatchingAction) this.payload));
                return Unit.INSTANCE;
            case 10:
                SafeClick.debounceClick(new OnboardingRunnable(4, (GeneralActionInvoker) this.payload));
                return Unit.INSTANCE;
            case 11:
                ((AsyncActionRunner) this.payload).invoke();
                return Unit.INSTANCE;
            case 12:
                // Returns a new mutable state seeded from the list: an empty list gives Collapsed,
                // and a list with one or more elements gives Expanded.
                return FlowKt.mutableStateOf(((List) this.payload).isEmpty() ? DescriptorState.Collapsed : DescriptorState.Expanded, NeverEqualPolicy.INSTANCE);
            case 13:
                // Returns the lookup result directly instead of Unit, with no other effect.
                return ((ActivityHolder) this.payload).host.valueAt(125);
            case 14:
                SafeClick.debounceClick(new OnboardingRunnable(6, (GalleryPickAction) this.payload));
                return Unit.INSTANCE;
            case 15:
                ((PaletteEnhancementRemoteDataSource) this.payload).run();
                return Unit.INSTANCE;
            case 16:
                final WebViewAction.TryAgain tryAgain = WebViewAction.TryAgain.instance;
                ((Function1) this.payload).invoke(tryAgain);
                return Unit.INSTANCE;
            case 17:
                // Clears the flag held in the payload state by writing false.
                VoiceComposables.setFlag((MutableState) this.payload, false);
                return Unit.INSTANCE;
            case 18:
                final ChatViewModel viewModel = (ChatViewModel) this.payload;
                // Launches DoNotShowTooltipAgainCoroutine in the view model's scope and returns
                // without waiting for it, so the work is tied to that scope's lifetime.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new DoNotShowTooltipAgainCoroutine(viewModel, null), 3);
                return Unit.INSTANCE;
            case 19:
                ((PreferenceStore) this.payload).run();
                return Unit.INSTANCE;
            case 20:
                final VoiceEvent.OnPauseClick onPauseClick = VoiceEvent.OnPauseClick.instance;
                ((ActionHandlerLambda) this.payload).invoke(onPauseClick);
                return Unit.INSTANCE;
            case 21:
                ((PaletteRedoAction) this.payload).invoke();
                return Unit.INSTANCE;
        }
        ((DetailAction) this.payload).invoke();
        return Unit.INSTANCE;
    }
}
