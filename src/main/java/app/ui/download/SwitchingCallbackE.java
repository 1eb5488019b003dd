/*
 * Runs one of ten no-argument actions selected by type on the captured arg1 and arg2. Some
 * branches defer through SafeClick.debounceClick to SwitchingCallbackF or SwitchingCallbackH.
 * Others act directly: they update the archive detail view model's page and current item, hand a
 * DownloadMarkAsSuccessLambda to Fb.e_2.c unless the request is cached, send a discard_recorded
 * ParamSpec to an event handler, or unregister a network callback. Type 4 returns a Boolean, the
 * logical AND of two states, rather than Unit.INSTANCE.
 */
package app.ui.download;

import android.content.Context;

import app.actions.ActionResult;
import app.tracking.ArchiveFile;
import archive.detail.ArchiveDetailViewModel;
import app.chat.ChatMessageItem;
import app.events.EventHandler;
import app.grid.ItemProcessAction;
import app.input.Disposable;
import app.lifecycle.DownloadMarkAsSuccessLambda;
import app.lifecycle.PaletteEnhancementRequestManager;
import app.palette.changeback.PaletteDownloadRequest;
import app.request.params.ParamSpec;
import app.ui3.SafeClick;
import app.utils.data.ConnectionCallback;
import app.utils.data.NetworkStatusTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.state3.d1_2;
import app.state3.p0_2;

public final class SwitchingCallbackE implements Function0 {
    public final Object arg1;
    public final int type;
    public final Object arg2;

    public SwitchingCallbackE(
            final Object arg1,
            final int i,
            final Object arg2) {
        this.type = i;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0 -> {
                // SwitchingCallbackF type 0 calls the Function1 with the result after the
                // debounce.
                SafeClick.debounceClick(new SwitchingCallbackF((Function1) this.arg1, 0, (ActionResult.ActionResultA) this.arg2));
                return Unit.INSTANCE;
            }
            case 1 -> {
                final Disposable disposable = (Disposable) this.arg1;
                // arg1 may be null; the page update still runs.
                if (disposable != null) {
                    disposable.dispose();
                }
                final ArchiveDetailViewModel viewModel = (ArchiveDetailViewModel) this.arg2;
                final d1_2 pageIndex = viewModel.pageIndex;
                // Skipped when o() is 0 or less; otherwise m receives o() minus one, and items is
                // then indexed with o() read again after that call.
                if (pageIndex.o() > 0) {
                    pageIndex.m(pageIndex.o() - 1);
                    viewModel.currentItem.setValue(viewModel.items.get(pageIndex.o()));
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                final PaletteDownloadRequest request
                        = (PaletteDownloadRequest) this.arg1;
                Unit result;
                // A cached request needs no work; otherwise the manager's scope and a new
                // DownloadMarkAsSuccessLambda are passed to Fb.e_2.c.
                if (request.isCached) {
                    result = Unit.INSTANCE;
                } else {
                    PaletteEnhancementRequestManager requestManager
                            = (PaletteEnhancementRequestManager) this.arg2;

                    Fb.e_2.c(requestManager.scope, null, null, new DownloadMarkAsSuccessLambda(requestManager, request, null), 3);
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 3 -> {
                // SwitchingCallbackH with selector 2 receives the handler and the Context.
                SafeClick.debounceClick(new SwitchingCallbackH((EventHandler) this.arg1, 2, (Context) this.arg2));
                return Unit.INSTANCE;
            }
            case 4 -> {
                // The same short-circuit predicate as SwitchingCallbackD type 1; a null value in
                // either state throws on unboxing.
                return (Boolean) ((p0_2) this.arg1).getValue()
                        && (Boolean) ((p0_2) this.arg2).getValue();
            }
            case 5 -> {
                // The event is handled before the arg2 follow-up runs.
                final ParamSpec paramSpec
                        = new ParamSpec("discard_recorded");

                ((EventHandler) this.arg1).handle(paramSpec);

                ((Function0) this.arg2).invoke();
                return Unit.INSTANCE;
            }
            case 6 -> {
                ((ItemProcessAction) this.arg1)
                        .invoke((ArchiveFile) this.arg2);
                return Unit.INSTANCE;
            }
            case 7 -> {
                final String path = ((ArchiveFile) this.arg2).path;

                ((Function1) this.arg1)
                        .invoke(path);
                return Unit.INSTANCE;
            }
            case 8 -> {
                // A null message skips the callback, and both paths return Unit.INSTANCE.
                ChatMessageItem message = (ChatMessageItem) ((p0_2) this.arg2).getValue();
                Unit result;
                if (message == null) {
                    result = Unit.INSTANCE;
                } else {
                    ((Function1) this.arg1).invoke(message);
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default -> {

                final NetworkStatusTracker networkStatusTracker = (NetworkStatusTracker) this.arg1;
                // Removes the ConnectionCallback in arg2 from the tracker's ConnectivityManager;
                // Android throws IllegalArgumentException if that callback is not currently
                // registered.
                networkStatusTracker.connectivityManager.unregisterNetworkCallback(
                        (ConnectionCallback) this.arg2);
                return Unit.INSTANCE;
            }
        }
    }
}
