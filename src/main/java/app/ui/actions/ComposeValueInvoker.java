/*
 * Holds a value, a Thunk and an extra object, and on call() passes them to one of three
 * composables chosen by kind: FileNameRow for kind 0, UpdateDialog for kind 1, and helperText for
 * any other kind. Each path casts value and extra to the types its composable needs and derives
 * flags from the stored changed field with bit 1 set. The incoming changed argument is never used.
 */
package app.ui.actions;

import core.VoidResult;

import descriptor.NewImageDescriptorScreenKt;

import app.ui.dialog.UpdateDialogContent;

import app.ui.download.ActionThunk;

import functions.BinaryCall;
import functions.Thunk;

import java.util.List;

import app.state3.ComposerUtils;
import runtime.UiComposer;

public final class ComposeValueInvoker implements BinaryCall {
    public final Object value;
    public final Thunk action;
    public final Object extra;
    public final int changed;

    /**
     * The types of value and extra must match kind. Kind 0 needs a String and an f_2, kind 1 a
     * List and a Thunk, and other kinds a String, an ActionThunk action and an f_2. A mismatch
     * surfaces only as a ClassCastException inside call().
     */
    public ComposeValueInvoker(Object value, Thunk action, Object extra, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.action = action;
        this.extra = extra;
        this.changed = changed;
    }

    private Object invokeUpdateDialog(UiComposer composer, int changedArg) {
        int flags = ComposerUtils.updateFlags(this.changed | 1);
        // The extra field serves here as a second Thunk passed alongside action.
        UpdateDialogContent.UpdateDialog((List) this.value, this.action, (Thunk) this.extra, composer, flags);
        return VoidResult.INSTANCE;
    }

    private Object invokeHelperText(UiComposer composer, int changedArg) {
        int flags = ComposerUtils.updateFlags(this.changed | 1);
        // Besides casting value, this path casts action down to ActionThunk, so a plain Thunk
        // given for this kind fails here.
        NewImageDescriptorScreenKt.helperText((String) this.value, (ActionThunk) this.action, (androidx.compose.ui.f_2) this.extra, composer, flags);
        return VoidResult.INSTANCE;
    }

    private Object invokeFileNameRow(UiComposer composer, int changedArg) {
        int flags = ComposerUtils.updateFlags(this.changed | 1);
        final Thunk action = this.action;
        final androidx.compose.ui.f_2 modifier = (androidx.compose.ui.f_2) this.extra;
        final String value = (String) this.value;
        FileNameRowKt.FileNameRow(value, action, modifier, composer, flags);
        return VoidResult.INSTANCE;
    }

    /**
     * Chosen at construction and fixed; it decides which composable call() reaches.
     */
    public final int kind;

    @Override
    public final Object call(Object composerArg, Object changedArg) {
        switch (kind) {
            // The Integer cast and the unboxing into the int parameter happen before dispatch, so
            // a null changed argument throws even though it is never read.
            case 0: return invokeFileNameRow((UiComposer) composerArg, (Integer) changedArg);
            case 1: return invokeUpdateDialog((UiComposer) composerArg, (Integer) changedArg);
            default: return invokeHelperText((UiComposer) composerArg, (Integer) changedArg);
        }
    }
}
