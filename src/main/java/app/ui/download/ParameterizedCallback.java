/*
 * When called with a Composer and an Integer, replays one of three composables with the captured
 * arguments. typeB 0 draws ItemRowKt.ItemRow, 1 draws PaletteComposables.paletteSection, and any
 * other value draws ScreenComposables.statusMessage. arg1, arg2 and arg3 are untyped, so each
 * branch casts them to the types its composable expects. If typeB does not match the stored
 * objects, invocation fails with a ClassCastException.
 */
package app.ui.download;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.actions.ActionEvent;
import app.editor.NamedAction;
import app.palette.background.PaletteItem;
import app.palette.background.ScreenComposables;
import app.ui2.PaletteComposables;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParameterizedCallback implements Function2 {
    public final int typeB;
    public final int paramA;

    public final Object arg1;
    public final Object arg2;

    public final Function arg3;

    /**
     * Note the parameter order: paramA holds the changed-flag bits and paramB becomes typeB, and
     * arg3 comes before arg1 and arg2.
     */
    public ParameterizedCallback(
            final int paramA,
            final int paramB,
            final Function arg3,
            final Object arg1,
            final Object arg2) {
        this.typeB = paramB;

        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;

        this.paramA = paramA;
    }

    @Override
    public final Object invoke(final Object paramA, final Object paramB) {
        final int type = this.typeB;
        final Composer composer = (Composer) paramA;
        final Integer changedValue = (Integer) paramB;
        switch (type) {
            case 0 -> {

                // Only dereferences the Integer, so a null second argument throws; its value is
                // otherwise ignored.
                changedValue.intValue();

                // OR-ing in 1 sets the lowest flag bit before updateChangedFlags, and every branch
                // does the same.
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.paramA | 1);

                ItemRowKt.ItemRow((ActionEvent) arg1, (Function2) this.arg2, (Function1) this.arg3, composer, changed);
                return Unit.INSTANCE;
            }
            case 1 -> {

                changedValue.getClass();

                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.paramA | 1);
                final Modifier modifier = (Modifier) this.arg2;

                final Function0 function0 = (Function0) this.arg3;
                PaletteComposables.paletteSection((PaletteItem) arg1, modifier, function0, composer, changed);
                return Unit.INSTANCE;
            }
            default -> {

                changedValue.getClass();
                final int changed = RecomposeScopeImplKt.updateChangedFlags(this.paramA | 1);

                final NamedAction namedAction = (NamedAction) this.arg3;
                ScreenComposables.statusMessage((PaletteItem) arg1, (Modifier) this.arg2, namedAction, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
