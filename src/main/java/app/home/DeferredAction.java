package app.home;

import android.app.ActivityManager;
import android.content.Context;

import app.archive.TalravioSearchViewModel;
import app.brush.ui.ActionSwitch;
import app.brush.ui.DispatchAction;
import app.compose5.DialogCallback;
import app.grid.StateDispatchAction;
import app.melririx.newaudio.ActionTask;
import app.tasks.DeferredTaskLambda;
import app.ui.actions.PermissionAndDownloadAction;
import app.ui.screen2.CancelCoroutine;
import app.ui.screen2.PaletteStylizationViewModel;
import app.ui3.SafeClick;

import archive.detail.GeneralActionInvoker;

/**
 * A dispatcher of deferred callbacks; kind selects how target is cast and what is returned.
 */
public final class DeferredAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((CheckUpdateAction) this.target).invoke();
                return kotlin.Unit.INSTANCE;

            case 1:
                ((DispatchAction) this.target).invoke();
                return kotlin.Unit.INSTANCE;

            case 2:
                kotlinx.coroutines.flow.MutableStateFlow queryState = ((TalravioSearchViewModel) this.target).queryState;
                queryState.getClass();
                // Clears the search query by writing an empty string.
                queryState.setValue("");
                return kotlin.Unit.INSTANCE;

            case 3:
                ((GeneralActionInvoker) this.target).invoke();
                return kotlin.Unit.INSTANCE;

            case 4:
                PaletteStylizationViewModel paletteStylizationViewModel = (PaletteStylizationViewModel) this.target;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(paletteStylizationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CancelCoroutine(paletteStylizationViewModel, null));
                return kotlin.Unit.INSTANCE;

            // Builds a memory cache sized to a share of app memory: 20% normally, and 15% on
            // devices reporting low RAM.
            case 5:
                coil3.memory.MemoryCache.Builder builder = new coil3.memory.MemoryCache.Builder();
                Context context = ((coil3.ImageLoader.Builder) this.target).a;
                // Low-RAM devices get a smaller share of memory.
                double d = 0.2d;
                try {
                    Object service = androidx.core.content.ContextCompat.getSystemService(context, ActivityManager.class);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(service);
                    if (((ActivityManager) service).isLowRamDevice()) {
                        d = 0.15d;
                    }
                } catch (Exception e) {
                }
                // Rejects fractions outside [0, 1]; the negated comparison also rejects NaN.
                if (!(0.0d <= d) || d > 1.0d) {
                    throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
                }
                builder.maxSizePercent(context, d);
                return builder.build();

            case 6:
                ((DialogCallback) this.target).invoke();
                return kotlin.Unit.INSTANCE;

            case 7:
                ((StateDispatchAction) this.target).invoke();
                return kotlin.Unit.INSTANCE;

            case 8:
                DeferredTaskLambda deferredTask = new DeferredTaskLambda(18, (ActionTask) this.target);
                // Wrapped in a debounced click so that repeated taps do not start the task twice.
                SafeClick.debounceClick(deferredTask);
                return kotlin.Unit.INSTANCE;

            case 9:
                return ((s.x_2) this.target).a.i.b();

            case 10:
                ((ActionSwitch) this.target).invoke();
                return kotlin.Unit.INSTANCE;

            case 11:
                return new w6.c_2((S9.c_2) this.target);

            default:
                SafeClick.debounceClick((PermissionAndDownloadAction) this.target);
                return kotlin.Unit.INSTANCE;
        }
    }
}
