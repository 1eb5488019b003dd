/*
 * Replays one of two screens from captured arguments: the results section of the new-audio screen
 * for kind 0, or the palette choose-result route for kind 1. The constructor that was called fixes
 * the kind, and with it the types held by the subject, extra and target fields. The items field is
 * a List in both cases.
 */
package app.melririx.newaudio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.files2.FileSelection;
import app.palette.chooseresult.PaletteChooseResultScreenKt;
import app.ui.compose.ChooseResultState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListContentLambda implements Function2 {
    public final int kind;
    public final List items;
    public final int flags;
    public final Object subject;
    public final Object extra;
    public final Object target;

    /**
     * In the kind 0 form, target is a Modifier, extra a Function1 and subject a FileSelection.
     */
    public ListContentLambda(int flags, Modifier target, List items, Function1 extra, FileSelection subject) {
        kind = 0;
        this.items = items;
        this.subject = subject;
        this.extra = extra;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    changed.getClass();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    Modifier target = (Modifier) this.target;
                    List items = this.items;
                    FileSelection subject = (FileSelection) this.subject;
                    // ResultsSection takes flags first and the Composer last. The Integer argument
                    // was only null-checked above, so a null throws NullPointerException.
                    MelririxNewAudioScreenKt.ResultsSection(changedFlags, target, items, (Function1) extra, subject, composer);
                    return Unit.INSTANCE;
                }
            default:
                {
                    changed.intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 1 reads subject and extra as Strings and target as a ChooseResultState,
                    // passing them in that order ahead of the Composer.
                    PaletteChooseResultScreenKt.PaletteChooseResultRoute((String) this.subject, this.items, (String) extra, (ChooseResultState) this.target, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This is the kind 1 form; the differing argument types between the two constructors select
     * the branch.
     */
    public ListContentLambda(String subject, List items, String extra, ChooseResultState target, int flags) {
        kind = 1;
        this.subject = subject;
        this.items = items;
        this.extra = extra;
        this.target = target;
        this.flags = flags;
    }
}
