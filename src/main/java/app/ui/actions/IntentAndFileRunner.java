/*
 * Runs one of sixteen zero-argument actions on a single captured target, chosen by kind. These
 * include starting a request job, opening a link, resolving a scheduler or a sheet value,
 * collecting module lists, resetting a change-background view model, and opening a file as a
 * buffered input source. Most kinds return Unit; kinds 3, 8, 10 and the default return a computed
 * value. Any throwable raised inside, including checked exceptions from opening a file, is
 * rethrown as is through sneakyThrow.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import archive.detail.GeneralActionInvoker;
import archive.detail.TextTrimAction;
import app.quanomex.requests.QuanomexRequestManagerHandler;
import app.quanomex.requests.RetryCoroutine;
import app.quanomex.requests.SwitchLambda;
import app.bottomsheet.SheetPosition;
import app.concurrent.AtomicValue;
import app.coroutines.CoroutineBuilders;
import app.coroutines.DispatcherHolder;
import app.coroutines.scheduling.DefaultPoolScheduler;
import app.coroutines.scheduling.IoScheduler;
import app.io.BufferedInputSource;
import app.io.InputSource;
import app.brush.ui.ZeroArgAction;
import app.navigation.state.PreferenceStore;
import app.navigation.state.ScreenState;
import app.palette.changebackground.ChangeBackgroundActionRunner;
import app.palette.changebackground.PaletteChangeBackgroundActionScreenState;
import app.palette.changebackground.PaletteChangeBackgroundActionViewModel;
import app.palette.filter.PaletteScreenNavigator;
import app.pipeline.impl.PipelineResult;
import app.ui.download.SwitchingCallbackB;
import app.ui.download.ThunkInvoker;
import app.ui.chip.ModuleProvider;
import app.ui.common.PaletteChangeBackgroundActionSharedState;
import app.ui3.SafeClick;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class IntentAndFileRunner implements Function0 {
    public final int kind;
    public final Object target;

    public IntentAndFileRunner(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    QuanomexRequestManagerHandler requestManager = ((ArchiveListViewModel) this.target).requestManager;
                    // Launches the request job on the IO scheduler unless it is already running
                    if (!requestManager.isRunning) {
                        // The flag is set before the launch, so any later call made while it is
                        // still set returns without launching a second job.
                        requestManager.isRunning = true;
                        // Reading the default dispatcher initializes the dispatcher holder
                        DefaultPoolScheduler defaultDispatcher = DispatcherHolder.defaultDispatcher;
                        IoScheduler ioDispatcher = IoScheduler.INSTANCE;
                        RetryCoroutine retryCoroutine = new RetryCoroutine(requestManager, null);
                        // A SwitchLambda holding the manager is registered on the launched job, so
                        // it runs when that job completes.
                        CoroutineBuilders.launch$default(requestManager.scope, ioDispatcher, null, retryCoroutine, 2).invokeOnCompletion(new SwitchLambda(0, requestManager));
                    }
                    return Unit.INSTANCE;
                case 1:
                    ((TextTrimAction) this.target).invoke();
                    return Unit.INSTANCE;
                case 2:
                    Context context = (Context) this.target;
                    try {
                        // Any throwable from building the intent or starting the activity, such as
                        // when no app can handle the link, is caught, and the call still returns
                        // Unit.
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setData(Uri.parse("https://app.example"));
                        context.startActivity(intent2);
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                        return Unit.INSTANCE;
                    }
                case 3:
                    PipelineResult pipelineResult = (PipelineResult) this.target;
                    // Touching the handler makes a null handler throw before anything is returned;
                    // otherwise the result is always the IO scheduler.
                    pipelineResult.handler.getClass();
                    DefaultPoolScheduler defaultScheduler = DispatcherHolder.defaultDispatcher;
                    return IoScheduler.INSTANCE;
                case 4:
                    ((ScreenState) this.target).dismiss();
                    return Unit.INSTANCE;
                case 5:
                    ((ZeroArgAction) this.target).invoke();
                    return Unit.INSTANCE;
                case 6:
                    ((MobileLoginAction) this.target).invoke();
                    return Unit.INSTANCE;
                case 7:
                    SafeClick.debounceClick((SwitchingCallbackB) this.target);
                    return Unit.INSTANCE;
                case 8:
                    SheetPosition sheetPosition = (SheetPosition) this.target;
                    // A stored value always wins. Only when it is null is a value computed from
                    // the current offset, and a NaN offset falls back to the fallback state's
                    // value.
                    Object value = sheetPosition.valueState.getValue();
                    if (value != null) {
                        return value;
                    }
                    float l = sheetPosition.offsetSource.currentOffset();
                    if (!Float.isNaN(l)) {
                        return sheetPosition.computeValue(l, 0.0f, sheetPosition.fallbackState.getValue());
                    }
                    return sheetPosition.fallbackState.getValue();
                case 9:
                    ((PaletteScreenNavigator) this.target).exitFeature();
                    return Unit.INSTANCE;
                case 10:
                    ModuleProvider moduleProvider = (ModuleProvider) this.target;
                    List list = moduleProvider.moduleFactories;
                    ArrayList arrayList = new ArrayList();
                    int size = ((Collection) list).size();
                    // Each factory is invoked once and its list is appended in order; for example,
                    // factories giving [a] and [b, c] produce [a, b, c].
                    for (int i = 0; i < size; i++) {
                        CollectionsKt.addAll(arrayList, (Iterable) ((List) ((Function0) list.get(i)).invoke()));
                    }
                    // The factories are then replaced by an empty list, so a later call has
                    // nothing to run and returns an empty list.
                    moduleProvider.moduleFactories = EmptyList.INSTANCE;
                    return arrayList;
                case 11:
                    ((ChangeBackgroundActionRunner) this.target).invoke();
                    return Unit.INSTANCE;
                case 12:
                    PaletteChangeBackgroundActionViewModel paletteChangeBackgroundActionViewModel = (PaletteChangeBackgroundActionViewModel) this.target;
                    AtomicValue atomicValue;
                    Object value2;
                    PaletteChangeBackgroundActionScreenState paletteChangeBackgroundActionScreenState;
                    // Reads the latest state and builds the copy from it on each pass, looping
                    // until the compare-and-set succeeds, so a concurrent update is not
                    // overwritten.
                    do {
                        atomicValue = paletteChangeBackgroundActionViewModel.uiState;
                        value2 = atomicValue.getValue();
                        paletteChangeBackgroundActionScreenState = (PaletteChangeBackgroundActionScreenState) value2;
                        Intrinsics.checkNotNullParameter(paletteChangeBackgroundActionScreenState, "<this>");
                    } while (!atomicValue.compareAndSet(value2, PaletteChangeBackgroundActionScreenState.copy$default(paletteChangeBackgroundActionScreenState, null, false, null, false, null, null, false, false, false, false, false, 0L, false, false, false, 523903)));
                    // The shared flow is set to Empty only after the UI state update has
                    // succeeded.
                    paletteChangeBackgroundActionViewModel.sharedFlow.setValue(PaletteChangeBackgroundActionSharedState.Empty);
                    return Unit.INSTANCE;
                case 13:
                    ThunkInvoker thunkInvoker = (ThunkInvoker) this.target;
                    SafeClick.debounceClick(new GeneralActionInvoker(15, thunkInvoker));
                    return Unit.INSTANCE;
                case 14:
                    ((PreferenceStore) this.target).refresh();
                    return Unit.INSTANCE;
                default:
                    File file = (File) this.target;
                    // The file stream is wrapped by the instrumentation helper, then in an
                    // InputSource and a BufferedInputSource that the caller owns. A missing file
                    // makes FileInputStream throw FileNotFoundException, which reaches the caller
                    // through sneakyThrow.
                    io.sentry.instrumentation.file.g stream = io.sentry.instrumentation.file.g.a_2.a(file, new FileInputStream(file));
                    InputSource source = new InputSource(stream);
                    return new BufferedInputSource(source);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from FileInputStream) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
