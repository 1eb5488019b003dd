/*
 * A single Function0 that runs one of eight zero-argument callbacks, chosen by kind, using the two
 * captured objects owner and target as its inputs. Kinds 0 to 6 perform a side effect and return
 * Unit. The default kind instead returns a Boolean saying whether the list in owner contains the
 * current value of the State in target. The cast in each branch fixes which types the constructor
 * must receive for that kind.
 */
package app.ui.actions;

import app.actions.ActionGroup;
import app.actions.ActionItem;
import app.actions.ClickableAction;
import archive.detail.GeneralActionInvoker;
import app.talravio.files.SharePayload;
import bottomsheet.ScreenNavigator;
import app.drawing2.DrawingState;
import app.drawing2.DrawingViewModel;
import app.graphics.DrawingSnapshot;
import app.jobs.FileReadAction;
import app.permissions.Permission;
import app.permissions.PermissionChecks;
import app.files2.ProcessedFileView;
import app.state3.State;
import app.ui.download.DispatchCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ActionInvoker implements Function0 {
    /**
     * Selects the branch that invoke runs; any value other than 0 to 6 falls through to the
     * list-membership check.
     */
    public final int kind;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object target;

    public ActionInvoker(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ActionItem actionItem = ((MeltevexDao.Wrapper) this.owner).item;
                // Only clickable items are forwarded to the handler; any other item makes the call
                // do nothing except return Unit.
                if (actionItem instanceof ClickableAction) {
                    ((DownloadHandler) this.target).invoke(actionItem);
                }
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.owner).invoke((ActionGroup.Entry) this.target);
                return Unit.INSTANCE;
            case 2:
                Permission permission = (Permission) this.owner;
                // A granted permission runs the file read at once. Otherwise only the request is
                // launched, and the read is not retried here.
                if (PermissionChecks.isGranted(permission.getStatus())) {
                    ((FileReadAction) this.target).invoke();
                } else {
                    permission.launchRequest();
                }
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.owner).invoke((SharePayload) this.target);
                return Unit.INSTANCE;
            case 4:
                ((ScreenNavigator) this.owner).closeScreen();
                ((GeneralActionInvoker) this.target).invoke();
                return Unit.INSTANCE;
            case 5:
                // A fresh snapshot is written into the view model's snapshot state before the
                // dispatch callback is invoked.
                DrawingState drawingViewModel = (DrawingViewModel) this.owner;
                DrawingSnapshot snapshot = drawingViewModel.snapshot();
                drawingViewModel.snapshotState.setValue(snapshot);
                ((DispatchCallback) this.target).invoke();
                return Unit.INSTANCE;
            case 6:
                ((Function1) this.owner).invoke((ProcessedFileView) this.target);
                return Unit.INSTANCE;
            default:
                // The state is read on each call, so the answer follows its value at call time;
                // for example, list [a, b] with state b gives true.
                Object value = ((State) this.target).getValue();
                List containsConflict = (List) this.owner;
                return Boolean.valueOf(containsConflict.contains(value));
        }
    }
}
