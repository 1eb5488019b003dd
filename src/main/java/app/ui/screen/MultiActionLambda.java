/*
 * Dispatches eleven unrelated one-argument callbacks by mode, each casting the shared target to
 * the type that mode expects. The work inside try is any of these: building a still image view
 * from an asset, atomic state updates, toggling playback, reacting to a pointer press, launching a
 * gallery sync, clearing a tracker job, creating a splash view model, or a filter test. Every
 * Throwable, checked ones included, is rethrown unchanged through rethrow, so the lambda never
 * wraps errors.
 */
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
import app.util.ComparisonKt;

import bottomsheet.SheetScope;

public final class MultiActionLambda implements nb.l_2 {
    public final int mode;
    public final Object target;

    public MultiActionLambda(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            Object target = this.target;
            switch (this.mode) {
                case 0:
                    Context context = (Context) arg;
                    ob.l_2.f(context, "it");
                    // The view is built from the target context, and the context argument is
                    // checked but not used. Opening the asset can throw IOException, which leaves
                    // through the catch below.
                    pl.droidsonroids.gif.c_2 gifView = new pl.droidsonroids.gif.c_2((Context) target);
                    AssetFileDescriptor gifFile = ((Context) target).getAssets().openFd("sirilike.gif");
                    pl.droidsonroids.gif.b_2 gifDrawable = new pl.droidsonroids.gif.b_2(gifFile);
                    // Stopping the drawable and seeking to 0 makes the view show the first frame
                    // as a still image instead of playing.
                    gifDrawable.stop();
                    gifDrawable.seekTo(0);
                    gifView.setImageDrawable(gifDrawable);
                    return gifView;
                case 1:
                    String removedId = (String) arg;
                    ob.l_2.f(removedId, "doneRm");
                    Ib.h0_2 uiState = ((CyraroArchiveListViewModel) target).uiState;
                    // A compare-and-set loop that repeats until uiState moves from the value just
                    // read to null; if another writer changes the state between getValue and c,
                    // the loop rereads and tries again. The removed id is checked but not
                    // otherwise used.
                    while (true) {
                        Object value = uiState.getValue();
                        CyraroRequestManager cyraroRequestManager = (CyraroRequestManager) value;
                        if (uiState.c(value, null)) {
                            return Za.z_2.a;
                        }
                    }
                case 2:
                    ((Boolean) arg).booleanValue();
                    TalravioDetailsViewModel talravioDetailsViewModel = (TalravioDetailsViewModel) target;
                    if (talravioDetailsViewModel.playback.isPlaying()) {
                        talravioDetailsViewModel.playback.pause();
                    } else {
                        talravioDetailsViewModel.playback.play();
                    }
                    return Za.z_2.a;
                case 3:
                    ((Fb.I0_2) target).i(null);
                    return Za.z_2.a;
                case 4:
                    Boolean flag = (Boolean) arg;
                    flag.booleanValue();
                    ((y3.p0_2) target).setValue(flag);
                    return Za.z_2.a;
                case 5:
                    d4.x_2 change = (d4.x_2) arg;
                    ob.l_2.f(change, "pointerInputChange");
                    ((CanvasState) target).setStatus(ScreenStatus.Down);
                    CanvasState canvasState = (CanvasState) target;
                    canvasState.setBusy(true);
                    canvasState.setBackground(change.c);
                    H7.b_2.o(change);
                    return Za.z_2.a;
                case 6:
                    TicketingWebViewViewModel ticketingWebViewViewModel = (TicketingWebViewViewModel) target;
                    // The token status is reset to Idle only while it is Loading or Idle; any
                    // other status leaves the state untouched. The two reads go through stateFlow,
                    // whereas the write goes through state.
                    if (ob.l_2.a(((TicketingWebViewState) ticketingWebViewViewModel.stateFlow.a.getValue()).tokenStatus, LoadState.Loading.instance) || ob.l_2.a(((TicketingWebViewState) ticketingWebViewViewModel.stateFlow.a.getValue()).tokenStatus, LoadState.Idle.instance)) {
                        Ib.h0_2 state = ticketingWebViewViewModel.state;
                        while (true) {
                            Object stateValue = state.getValue();
                            TicketingWebViewState ticketingWebViewState = (TicketingWebViewState) stateValue;
                            // Compare-and-set retry: the copy with Idle replaces the value only if
                            // no other writer changed it since it was read, otherwise the loop
                            // reads again.
                            if (state.c(stateValue, ComparisonKt.withTokenStatus(ticketingWebViewState, LoadState.Idle.instance))) {
                                break;
                            }
                        }
                    }
                    return Za.z_2.a;
                case 7:
                    boolean enabled = ((Boolean) arg).booleanValue();
                    PaletteChangeBackgroundActionViewModel paletteChangeBackgroundActionViewModel = (PaletteChangeBackgroundActionViewModel) target;
                    C5.a_2 scope = androidx.lifecycle.S_2.a(paletteChangeBackgroundActionViewModel);
                    Mb.c_2 dispatcherHolder = Fb.X_2.a;
                    // The enabled flag is captured in the job, which is launched on Mb.b_2.c in
                    // the value androidx.lifecycle.S_2.a returns for the view model.
                    Fb.e_2.c(scope, Mb.b_2.c, null, new SyncGalleryImageSelectionJob(paletteChangeBackgroundActionViewModel, enabled, null), 2);
                    return Za.z_2.a;
                case 8:
                    ((Tracker) target).initJob = null;
                    return Za.z_2.a;
                case 9:
                    SplashScreenViewModel.Factory factory = (SplashScreenViewModel.Factory) arg;
                    ob.l_2.f(factory, "factory");
                    // The factory builds the result from the activity's current intent, so the
                    // intent must already be set when this runs.
                    return factory.create(((ScreenActivity) target).getIntent());
                default:
                    ob.l_2.f((SheetScope) arg, "it");
                    // Returns false only when the archive filter currently equals
                    // FileAction.Rating, and true for every other filter, including Delete.
                    return Boolean.valueOf(!ob.l_2.a(((MelririxArchiveListViewModel) target).filterStateFlow.getValue(), FileAction.Rating.instance));
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw only satisfies the compiler that this path
            // ends here.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any Throwable, checked or not,
        // passes through unchanged.
        throw (T) thrown;
    }
}
