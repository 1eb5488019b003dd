/*
 * Runs one of five no-argument UI actions chosen by kind. Each reads its collaborators from the
 * untyped fields owner, callback and action, whose types differ per branch. The branches finish
 * onboarding, launch a snackbar coroutine, route archive actions, gate an image path on an access
 * grant, and turn a menu sheet into a delete confirmation. A field holding the wrong type for the
 * chosen kind surfaces only as a ClassCastException when invoke runs.
 */
package app.ui;

import coroutines.CoroutineBuilders;
import coroutines.NoWhenBranchException;

import app.talravio.archive.ArchiveAction;
import app.conversation.ui.SheetState;
import app.gallery.DeferredActionLambda;
import feature.FeatureName;
import app.home.HomeSnackbarContinuation;
import analytics.TrackingEvent;
import app.state.CoroutineContext;
import app.ui.actions.PairedLambda;
import stylization.PaletteStylizationViewModel;
import app.ui3.OnboardingHelper;

import navigation.ScreenState;

import permissions.AccessRequest;
import permissions.AccessUtils;

import bottomsheet.ScreenNavigator;

import functions.Function0;
import functions.Function1;

import internal.Intrinsics;

import snackbar.SnackbarHostState;

import events.EventHandler;

import kotlin.Unit;

public final class MultiCaseAction implements Function0 {

    public final int kind;
    public final Object callback;
    public final Object action;
    public final Object owner;

    /**
     * Constructor order is (owner, callback, action, kind), not the field order.
     */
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
                // The end-of-onboarding event is sent first, then the shown flag is stored, and
                // only after both does the deferred action run.
                TrackingEvent trackingEvent = new TrackingEvent(position, FeatureName.INSTANCE);
                ((EventHandler) this.owner).handle(trackingEvent);
                ((OnboardingHelper) this.callback).setOnboardingIsShown();
                ((DeferredActionLambda) this.action).invoke();

                return Unit.INSTANCE;
            case 1:
                HomeSnackbarContinuation continuation =
                        new HomeSnackbarContinuation((SnackbarHostState) this.callback, (ScreenState) this.action, null);
                // Returns at once; the continuation, which holds the snackbar host and screen
                // state, runs later in the coroutine context stored in owner.
                CoroutineBuilders.launch(
                        (CoroutineContext) this.owner,
                        null,
                        null,
                        continuation,
                        3);
                return Unit.INSTANCE;

            case 2:
                ArchiveAction it = (ArchiveAction) this.owner;
                // Details, process, rename, delete-confirmation, delete and file-access-denied all
                // just navigate back; only RatingAction runs the stored action, and any other
                // ArchiveAction throws NoWhenBranchException.
                if (!(it instanceof ArchiveAction.DetailsAction) && !(it instanceof ArchiveAction.ProcessAction)
                        && !(it instanceof ArchiveAction.RenameAction)
                        && !(it instanceof ArchiveAction.DeleteConfirmationAction)
                        && !(it instanceof ArchiveAction.DeleteAction)
                        && !Intrinsics.areEqual(it, ArchiveAction.FileAccessDeniedAction.INSTANCE)) {
                    if (!Intrinsics.areEqual(it, ArchiveAction.RatingAction.INSTANCE)) {
                        throw new NoWhenBranchException();
                    }
                    ((Function0) this.action).invoke();
                } else {
                    ((ScreenNavigator) this.callback).navigateBack();
                }
                return Unit.INSTANCE;

            case 3:
                AccessRequest accessRequest = (AccessRequest) this.owner;
                if (AccessUtils.isGranted(accessRequest.getStatus())) {
                    PaletteStylizationViewModel vm = (PaletteStylizationViewModel) this.action;
                    String currentImagePath = vm.getCurrentImagePath();
                    // A missing image path becomes the empty string, so when access is granted the
                    // callback always gets a non-null String.
                    if (currentImagePath == null) {
                        currentImagePath = "";
                    }

                    ((PairedLambda) this.callback).invoke(currentImagePath);
                } else {
                    // Without a grant only the request is issued and the callback is not called,
                    // so this action must run again after access is granted.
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
                ((ScreenNavigator) this.action).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
