/*
 * A deferred call that re-invokes one of three composables with arguments captured at
 * construction, chosen by kind. invoke receives the Composer as its first argument and ignores the
 * second. Each branch casts the four captured objects to that composable's parameter types, and
 * passes the stored changed flags, with the lowest bit set, through
 * ComposerUtils.updateChangedFlags.
 */
package lambdas;

import stdlib.Function;
import stdlib.Unit;

import app.state3.Composer;
import app.state3.ComposerUtils;

import archive.detail.ActionHandler;
import archive.detail.ActionLauncher;
import archive.detail.ArchiveDetailScreenKt;
import archive.detail.ArchiveDetailViewModel;

import app.ui.dialog2.ChipSelectionKt;

import androidx.compose.ui.f_2;

import functions.Function0;
import functions.Function2;

import java.util.ArrayList;
import java.util.Map;

public final class ComposeLambda implements Function2 {
    /**
     * 0 selects PanelLayout.Panel, 1 selects ArchiveDetailRow, and any other value selects
     * ChipSelection.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Declared as Function but cast per branch to Function0, ActionLauncher or Function2, so the
     * object must fit the branch that kind selects.
     */
    public final Function third;
    public final Object fourth;
    public final int changed;

    /**
     * The argument order differs from the field order: changed, kind, third, first, second,
     * fourth.
     */
    public ComposeLambda(final int changed, final int kind, final Function third, final Object first, final Object second, final Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (kind) {
            case 0: {
                final Composer composer = (Composer) p1;
                // changed | 1 sets the lowest bit on a local copy, so the stored flags stay the
                // same for later invocations.
                final int changedFlags = ComposerUtils.updateChangedFlags(changed | 1);
                PanelLayout.Panel((Function0) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) p1;
                final int changedFlags = ComposerUtils.updateChangedFlags(changed | 1);
                ArchiveDetailScreenKt.ArchiveDetailRow((ArchiveDetailViewModel) this.first, (String) this.second, (ActionLauncher) this.third, (ActionHandler) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) p1;
                final int changedFlags = ComposerUtils.updateChangedFlags(changed | 1);
                ChipSelectionKt.ChipSelection((Map) this.first, (ArrayList) this.second, (Function2) this.third, (f_2) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
