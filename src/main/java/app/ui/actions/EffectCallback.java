/*
 * Packs three one-argument callbacks that use up to three captured objects. Case 0 handles a
 * tapped upload item in the archive list. Case 1 starts color collection when a disposable effect
 * enters. The default case starts an onboarding check when a lifecycle start effect fires. Cases 1
 * and the default return the object the Compose effect API keeps for disposal or stop, while case
 * 0 returns Unit.
 */
package app.ui.actions;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.actions.TrackingRecord;
import app.actions.UploadItem;
import app.ui3.JobCancelDisposable;
import app.ui3.OnboardingHelper;
import app.ui3.ShouldShowOnboardingJob;
import bottomsheet.ScreenNavigator;
import ui.colorpicker.ColorFlowCollector;
import ui.colorpicker.ColorPickerController;
import ui.colorpicker.ColorResetAction;

public final class EffectCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind is the last constructor parameter here, so callers pass the three captured objects
     * first.
     */
    public EffectCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object value = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (i) {
            case 0:
                UploadItem uploadItem = (UploadItem) obj;
                Intrinsics.checkNotNullParameter(uploadItem, "item");
                // Tracking records and other items take parallel paths that differ in the UI state
                // pushed, in whether selectedItemState is set, and in the captured text:
                // displayName for records and getTitle() otherwise.
                boolean isRecord = uploadItem instanceof TrackingRecord;
                ArchiveListViewModel archiveListViewModel = (ArchiveListViewModel) value;
                ScreenNavigator screenNavigator = (ScreenNavigator) second;
                MutableState mutableState = (MutableState) third;
                y3.f1_2 pendingUri = archiveListViewModel.pendingUri;
                if (isRecord) {
                    archiveListViewModel.setUiState(new ArchiveUiState.ItemSelected(uploadItem));
                    screenNavigator.show();
                    pendingUri.setValue(uploadItem);
                    archiveListViewModel.selectedItemState.setValue((TrackingRecord) uploadItem);
                    mutableState.setValue(((TrackingRecord) uploadItem).displayName);
                    break;
                } else {
                    archiveListViewModel.setUiState(new ArchiveUiState.TitleSelected(uploadItem.getTitle()));
                    screenNavigator.show();
                    pendingUri.setValue(uploadItem);
                    mutableState.setValue(uploadItem.getTitle());
                    break;
                }
            case 1: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                ColorPickerController controller = (ColorPickerController) value;
                Fb.G_2 scope = controller.scope;
                Mb.c_2 defaultDispatcher = Fb.X_2.a;
                Fb.z0_2 mainDispatcher = Kb.o_2.a;
                // Launches ColorFlowCollector in the controller's own scope on Kb.o_2.a, handing
                // it second as a nullable Long and third as a callback, both unchanged.
                Fb.e_2.c(scope, mainDispatcher, null, new ColorFlowCollector(controller, (Long) second, (Function1) third, null), 2);
                // The returned ColorResetAction holds the same controller and is what the
                // disposable effect keeps for when it leaves composition.
                return new ColorResetAction(controller);
            }
            default: {
                LifecycleStartStopEffectScope effectScope = (LifecycleStartStopEffectScope) obj;
                Intrinsics.checkNotNullParameter(effectScope, "$this$LifecycleStartEffect");
                Mb.c_2 defaultDispatcher = Fb.X_2.a;
                // The job starts in the scope captured as first, and JobCancelDisposable keeps
                // both the effect scope and that job, so the stop handling can reach the job it
                // started.
                return new JobCancelDisposable(effectScope, Fb.e_2.c((Kb.c_2) value, Kb.o_2.a.n1(), null, new ShouldShowOnboardingJob((OnboardingHelper) second, (MutableState) third, null), 2));
            }
        }
        // Only case 0 reaches here, through either of its break statements.
        return Unit.INSTANCE;
    }
}
