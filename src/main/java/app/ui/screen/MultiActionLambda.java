package app.ui.screen;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import app.activity.ScreenActivity;
import app.talravio.detail.TalravioDetailsViewModel;
import app.drawing.CanvasState;
import app.files2.FileAction;
import app.grid.CyraroArchiveListViewModel;
import app.melririx.archive.MelririxArchiveListViewModel;
import app.cyraro.request.CyraroRequestManager;
import app.palette.changebackground.PaletteChangeBackgroundActionViewModel;
import app.palette.changebackground.SyncGalleryImageSelectionJob;
import ui.ScreenStatus;
import app.splash.SplashScreenViewModel;
import app.ticketing.webview.LoadState;
import app.ticketing.webview.TicketingWebViewState;
import app.ticketing.webview.TicketingWebViewViewModel;
import app.tracker.Tracker;
import app.editor2.ComparisonKt;

import bottomsheet.SheetScope;

/**
 * One function object serving many unrelated callbacks; mode selects the branch, and target is
 * cast to a different type in each.
 */
public final class MultiActionLambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final Object target;

    public MultiActionLambda(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // Checked exceptions, such as the IOException from opening an asset, are rethrown
        // unchecked so the function signature can stay undeclared.
        try {
            Object target = this.target;
            switch (this.mode) {
                case 0:
                    Context context = (Context) arg;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "it");
                    // Builds a GIF view from the bundled asset, stopped at frame 0 so it does not
                    // animate until something starts it.
                    pl.droidsonroids.gif.GifImageView gifView = new pl.droidsonroids.gif.GifImageView((Context) target);
                    AssetFileDescriptor gifFile = ((Context) target).getAssets().openFd("sirilike.gif");
                    pl.droidsonroids.gif.GifDrawable gifDrawable = new pl.droidsonroids.gif.GifDrawable(gifFile);
                    gifDrawable.stop();
                    gifDrawable.seekTo(0);
                    gifView.setImageDrawable(gifDrawable);
                    return gifView;
                case 1:
                    String removedId = (String) arg;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(removedId, "doneRm");
                    kotlinx.coroutines.flow.MutableStateFlow uiState = ((CyraroArchiveListViewModel) target).uiState;
                    // Compare-and-set retry loop: it rereads and retries until no concurrent
                    // writer has changed the state in between. The stored value becomes null.
                    while (true) {
                        Object value = uiState.getValue();
                        CyraroRequestManager cyraroRequestManager = (CyraroRequestManager) value;
                        if (uiState.compareAndSet(value, null)) {
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                case 2:
                    ((Boolean) arg).booleanValue();
                    TalravioDetailsViewModel talravioDetailsViewModel = (TalravioDetailsViewModel) target;
                    // The boolean argument is ignored; each call simply toggles between play and
                    // pause.
                    if (talravioDetailsViewModel.playback.isPlaying()) {
                        talravioDetailsViewModel.playback.pause();
                    } else {
                        talravioDetailsViewModel.playback.play();
                    }
                    return kotlin.Unit.INSTANCE;
                case 3:
                    ((kotlinx.coroutines.Job) target).cancel((java.util.concurrent.CancellationException) null);
                    return kotlin.Unit.INSTANCE;
                case 4:
                    Boolean flag = (Boolean) arg;
                    flag.booleanValue();
                    ((androidx.compose.runtime.MutableState) target).setValue(flag);
                    return kotlin.Unit.INSTANCE;
                case 5:
                    androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) arg;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(change, "pointerInputChange");
                    ((CanvasState) target).setStatus(ScreenStatus.Down);
                    CanvasState canvasState = (CanvasState) target;
                    canvasState.setBusy(true);
                    canvasState.setBackground(app.drawing2.DrawCalls.position(change));
                    change.consume();
                    return kotlin.Unit.INSTANCE;
                case 6:
                    TicketingWebViewViewModel ticketingWebViewViewModel = (TicketingWebViewViewModel) target;
                    // The token status is reset to Idle only while it is Loading or Idle; any
                    // other status is left untouched.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((TicketingWebViewState) ticketingWebViewViewModel.stateFlow.a.getValue()).tokenStatus, LoadState.Loading.instance) || kotlin.jvm.internal.Intrinsics.areEqual(((TicketingWebViewState) ticketingWebViewViewModel.stateFlow.a.getValue()).tokenStatus, LoadState.Idle.instance)) {
                        kotlinx.coroutines.flow.MutableStateFlow state = ticketingWebViewViewModel.state;
                        // Same compare-and-set retry loop, so a concurrent update to the other
                        // state fields is not lost.
                        while (true) {
                            Object stateValue = state.getValue();
                            TicketingWebViewState ticketingWebViewState = (TicketingWebViewState) stateValue;
                            if (state.compareAndSet(stateValue, ComparisonKt.withTokenStatus(ticketingWebViewState, LoadState.Idle.instance))) {
                                break;
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                case 7:
                    boolean enabled = ((Boolean) arg).booleanValue();
                    PaletteChangeBackgroundActionViewModel paletteChangeBackgroundActionViewModel = (PaletteChangeBackgroundActionViewModel) target;
                    kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(paletteChangeBackgroundActionViewModel);
                    kotlinx.coroutines.CoroutineDispatcher dispatcherHolder = kotlinx.coroutines.Dispatchers.getDefault();
                    // The background selection sync runs in the view model's scope, so it is
                    // cancelled when the view model is cleared.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncGalleryImageSelectionJob(paletteChangeBackgroundActionViewModel, enabled, null));
                    return kotlin.Unit.INSTANCE;
                case 8:
                    ((Tracker) target).initJob = null;
                    return kotlin.Unit.INSTANCE;
                case 9:
                    SplashScreenViewModel.Factory factory = (SplashScreenViewModel.Factory) arg;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
                    return factory.create(((ScreenActivity) target).getIntent());
                default:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SheetScope) arg, "it");
                    // Returns false only while the filter is the Rating action, which blocks the
                    // sheet from dismissing in that state.
                    return Boolean.valueOf(!kotlin.jvm.internal.Intrinsics.areEqual(((MelririxArchiveListViewModel) target).filterStateFlow.getValue(), FileAction.Rating.instance));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
