package app.ui.actions;

import kotlin.Unit;

import descriptor.NewImageDescriptorScreenKt;

import app.ui.dialog.UpdateDialogContent;

import app.ui.download.ActionThunk;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Field types depend on kind. Kind 0 takes a String value, with extra as FileNameRow's third
 * argument. Kind 1 takes a List value and a Function0 extra. Any other kind takes a String value and
 * an ActionThunk action. A mismatch throws ClassCastException only when call runs.
 */
public final class ComposeValueInvoker implements Function2 {
    public final Object value;
    public final Function0 action;
    public final Object extra;
    public final int changed;

    public ComposeValueInvoker(Object value, Function0 action, Object extra, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.action = action;
        this.extra = extra;
        this.changed = changed;
    }

    private Object invokeUpdateDialog(Composer composer, int changedArg) {
        // Each branch sets the lowest bit of the captured flags before RecomposeScopeImplKt.updateFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UpdateDialogContent.UpdateDialog((List) this.value, this.action, (Function0) this.extra, composer, flags);
        return Unit.INSTANCE;
    }

    private Object invokeHelperText(Composer composer, int changedArg) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NewImageDescriptorScreenKt.helperText((String) this.value, (ActionThunk) this.action, (androidx.compose.ui.Modifier) this.extra, composer, flags);
        return Unit.INSTANCE;
    }

    private Object invokeFileNameRow(Composer composer, int changedArg) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        final Function0 action = this.action;
        final androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.extra;
        final String value = (String) this.value;
        FileNameRowKt.FileNameRow(value, action, modifier, composer, flags);
        return Unit.INSTANCE;
    }

    public final int kind;

    /**
     * Kind 0 runs FileNameRow, kind 1 runs UpdateDialog, and anything else runs helperText.
     */
    @Override
    public final Object call(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: return invokeFileNameRow((Composer) composerArg, (Integer) changedArg);
            case 1: return invokeUpdateDialog((Composer) composerArg, (Integer) changedArg);
            default: return invokeHelperText((Composer) composerArg, (Integer) changedArg);
        }
    }
}
