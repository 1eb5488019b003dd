/*
 * Replays one of three composables chosen by kind, each taking the two captured values. Kind 0
 * gives an action row with an ActionInvoker and Modifier, kind 1 a title with a String and
 * Modifier, and any other kind a delete confirmation with two callbacks. Each branch checks that
 * the second argument is non-null, ORs 1 into the stored changed flags and passes them through
 * updateChangedFlags.
 */
package app.ui.wrappers;

import androidx.compose.ui.Modifier;

import archive.detail.ActionInvoker;

import base.Unit;

import app.ui.dialog2.DeleteConfirmContent;

import functions.Function2;

import app.ui2.PaletteComposables;

import app.state3.Composer;

import app.state3.ComposerUtils;

public final class PairedUpdate implements Function2 {
    public final int kind;
    public final Object second;
    public final int changedFlags;
    /**
     * first and second are untyped and cast per kind in invoke, so wrong types at construction
     * fail only when invoke runs.
     */
    public final Object first;

    public PairedUpdate(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind1 = this.kind;
        Composer composer = (Composer) composerArg;
        Integer integer = (Integer) changedArg;
        switch (kind1) {
            case 0:
                {
                    integer.getClass();
                    int flags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                    NavigationEvent.ActionRow((ActionInvoker) first, (Modifier) second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.getClass();
                    int flags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                    PaletteComposables.Title((String) first, (Modifier) second, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    integer.intValue();
                    int flags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                    DeleteConfirmContent.showDeleteConfirm((functions.Function0) first, (functions.Function0) second, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
