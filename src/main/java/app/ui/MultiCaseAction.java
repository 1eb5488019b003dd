package app.ui;

import kotlin.NoWhenBranchMatchedException;

import app.talravio.archive.ArchiveAction;
import app.conversation.ui.SheetState;
import app.gallery.DeferredActionLambda;
import feature.FeatureName;
import app.home.HomeSnackbarContinuation;
import analytics.TrackingEvent;
import kotlinx.coroutines.CoroutineScope;
import app.ui.actions.PairedLambda;
import app.ui.screen2.PaletteStylizationViewModel;
import app.ui3.OnboardingHelper;

import androidx.navigation.NavHostController;

import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;

import bottomsheet.ViraBottomSheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.ScaffoldState;

import app.analytics.EventHandler;

import kotlin.Unit;

/**
 * Zero-argument action chosen by kind; owner, callback and action are cast differently in each
 * case.
 */
public final class MultiCaseAction implements Function0 {

    public final int kind;
    public final Object callback;
    public final Object action;
    public final Object owner;

    public MultiCaseAction(
            Object owner,
            Object callback,
            Object action,
            int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TrackingEvent.Position position = TrackingEvent.Position.End;
                TrackingEvent trackingEvent = new TrackingEvent(position, FeatureName.INSTANCE);
                ((EventHandler) this.owner).handle(trackingEvent);
                ((OnboardingHelper) this.callback).setOnboardingIsShown();
                ((DeferredActionLambda) this.action).invoke();

                return Unit.INSTANCE;
            case 1:
                HomeSnackbarContinuation continuation =
                        new HomeSnackbarContinuation((ScaffoldState) this.callback, (NavHostController) this.action, null);
                kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.owner, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, continuation);
                return Unit.INSTANCE;

            case 2:
                ArchiveAction it = (ArchiveAction) this.owner;
                // Each of these actions only navigates back, the rating action runs the callback,
                // and any other action throws.
                if (!(it instanceof ArchiveAction.DetailsAction) && !(it instanceof ArchiveAction.ProcessAction)
                        && !(it instanceof ArchiveAction.RenameAction)
                        && !(it instanceof ArchiveAction.DeleteConfirmationAction)
                        && !(it instanceof ArchiveAction.DeleteAction)
                        && !Intrinsics.areEqual(it, ArchiveAction.FileAccessDeniedAction.INSTANCE)) {
                    if (!Intrinsics.areEqual(it, ArchiveAction.RatingAction.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ((Function0) this.action).invoke();
                } else {
                    ((ViraBottomSheetState) this.callback).hide();
                }
                return Unit.INSTANCE;

            case 3:
                PermissionState accessRequest = (PermissionState) this.owner;
                if (PermissionsUtilKt.isGranted(accessRequest.getStatus())) {
                    PaletteStylizationViewModel vm = (PaletteStylizationViewModel) this.action;
                    String currentImagePath = vm.getCurrentImagePath();
                    if (currentImagePath == null) {
                        // A missing image path is passed on as an empty string, not null.
                        currentImagePath = "";
                    }

                    ((PairedLambda) this.callback).invoke(currentImagePath);
                } else {
                    // Without access the request is started again and the callback does not run.
                    accessRequest.requestAccess();
                }
                return Unit.INSTANCE;

            default:
                SheetState.Menu menu = (SheetState.Menu) this.callback;
                SheetState.DeleteConfirmation deleteConfirm =
                        new SheetState.DeleteConfirmation(
                                menu.conversationId,
                                menu.name);

                ((Function1) this.owner).invoke(deleteConfirm);
                ((ViraBottomSheetState) this.action).hide();
                return Unit.INSTANCE;
        }
    }
}
