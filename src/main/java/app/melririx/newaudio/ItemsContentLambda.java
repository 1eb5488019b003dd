/*
 * Replays either the category filter list or StyledSplitText from the logout sheet's file,
 * depending on which constructor built it. Both paths recompute the changed flags with bit 0 set
 * and pass the stored Modifier. The other three Object fields hold different types for each kind.
 */
package app.melririx.newaudio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.compose.modifier.LogoutConfirmationBottomSheetKt;
import app.files2.FileSelection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import text.TextStyle;

import java.util.List;

public final class ItemsContentLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int flags;
    public final Object items;
    public final Object state;
    public final Object callback;

    /**
     * This constructor fixes kind 0, with items holding the List, callback a Function1 and state
     * the FileSelection.
     */
    public ItemsContentLambda(int flags, Modifier modifier, List items, Function1 callback, FileSelection state) {
        this.items = items;
        this.modifier = modifier;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
        kind = 0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                {
                    // For example, stored flags 0 become 1 before updateChangedFlags.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    FileSelection state = (FileSelection) this.state;
                    Function1 callback = (Function1) this.callback;
                    List items = (List) this.items;
                    MelririxNewAudioScreenKt.CategoryFilterList(changedFlags, this.modifier, items, callback, state, composer);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // In kind 1 the field named callback carries the second TextStyle and state
                    // the first one, and items is a String, not a list.
                    TextStyle callback = (TextStyle) this.callback;
                    Modifier modifier = this.modifier;
                    LogoutConfirmationBottomSheetKt.StyledSplitText((String) this.items, (TextStyle) this.state, callback, modifier, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This constructor fixes kind 1, so its parameter types, not a kind argument, select the
     * styled-text branch.
     */
    public ItemsContentLambda(String items, TextStyle state, TextStyle callback, Modifier modifier, int flags) {
        kind = 1;
        this.items = items;
        this.state = state;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = flags;
    }
}
