/*
 * Packs nine unrelated callbacks into one Function0, selected by kind, and each branch casts
 * target and argument to the types it needs. Results differ by kind. Kind 1 returns the built enum
 * set builder, kind 2 returns Boolean.TRUE and the default branch returns a "position/size"
 * string, while the other six return Unit. Pairing a kind with mismatched objects fails with
 * ClassCastException only when invoked, not at construction.
 */
package app.ui.files;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui3.SafeClick;
import app.ui.download.PermissionThunk;
import app.ui.download.DispatchCallback;
import app.ui.tracking.ArchiveItemModel;
import app.util.enums.EnumDescriptor;
import app.util.enums.EnumSetBuilder;
import app.util.enums.SetBuilder;
import bottomsheet.SheetPartialAnimation;
import bottomsheet.SheetStateHolder;
import bottomsheet.SheetValue;
import coroutines.CoroutineBuilders;
import coroutines.ActiveJob;
import app.state.LaunchScope;
import app.jobs.ForwardAction;
import app.drawing2.MelririxDaoImpl;
import login.mobile.ChangeUserConfirmationViewModel;
import app.files2.FileAction;
import app.files2.ProcessedFileView;
import app.state3.MutableState;
import app.state3.State;
import java.util.List;

public final class CallbackDispatcher implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackDispatcher(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                // Kind 0 wraps the target callback and item in a PermissionThunk of kind 4 and
                // routes it through SafeClick.debounceClick instead of calling the target
                // directly.
                SafeClick.debounceClick(new PermissionThunk((Function1) this.target, 4, (ArchiveItemModel) this.argument));
                return Unit.INSTANCE;
            case 1:
                EnumDescriptor enumDescriptor = (EnumDescriptor) this.target;
                enumDescriptor.getClass();
                Enum[] values = enumDescriptor.values;
                int length = values.length;
                String serialName = (String) this.argument;
                // one element per enum constant, by its name
                SetBuilder builder = new EnumSetBuilder(serialName, length);
                for (Enum value : values) {
                    // Elements are added in declaration order of the enum constants, each with
                    // false as the second argument.
                    builder.addElement(value.name(), false);
                }
                return builder;
            case 2:
                SheetStateHolder sheetStateHolder = (SheetStateHolder) this.target;
                // The partial-expand check is asked about PartiallyExpanded, and only a true
                // answer launches SheetPartialAnimation in the scope.
                Boolean bool = (Boolean) sheetStateHolder.anchoredState.onPartialExpand.invoke(SheetValue.PartiallyExpanded);
                if (bool.booleanValue()) {
                    LaunchScope launchScope = (LaunchScope) this.argument;
                    CoroutineBuilders.launch$default(launchScope, null, null, new SheetPartialAnimation(sheetStateHolder, null), 3);
                }
                // TRUE is returned whether or not the animation was launched.
                return Boolean.TRUE;
            case 3:
                ((MutableState) this.argument).setValue((String) this.target);
                return Unit.INSTANCE;
            case 4:
                ChangeUserConfirmationViewModel changeUserConfirmationViewModel = (ChangeUserConfirmationViewModel) this.target;
                ActiveJob activeJob = changeUserConfirmationViewModel.loadJob;
                // Any running load job is cancelled and the reference is cleared before the
                // forward action runs, so the next load starts from null.
                if (activeJob != null) {
                    activeJob.cancel(null);
                }
                changeUserConfirmationViewModel.loadJob = null;
                ((ForwardAction) this.argument).invoke();
                return Unit.INSTANCE;
            case 5:
                MelririxDaoImpl melririxDaoImpl = (MelririxDaoImpl) this.target;
                // The state receives a fresh snapshot before the callback runs, so the callback
                // sees the updated value.
                melririxDaoImpl.state.setValue(melririxDaoImpl.snapshot());
                ((DispatchCallback) this.argument).invoke();
                return Unit.INSTANCE;
            case 6:
                ((Function1) this.target).invoke(new FileAction.DeleteConfirmation(((FileAction.Delete) ((FileAction) this.argument)).path));
                return Unit.INSTANCE;
            case 7:
                ((Function1) this.target).invoke((ProcessedFileView) this.argument);
                return Unit.INSTANCE;
            default:
                StringBuilder sb = new StringBuilder();
                // Builds a one-based position over the list size; index 2 in a 5-item list gives
                // "3/5".
                sb.append(((Number) ((State) this.target).getValue()).intValue() + 1);
                sb.append("/");
                sb.append(((List) this.argument).size());
                return sb.toString();
        }
    }
}
