/*
 * Re-runs one of three composables with arguments captured at construction, as a Composer
 * callback. flags picks PaletteRow, ChatMessageList or DefaultActionButton, and flags1 carries the
 * stored changed mask.
 */
package app.palette.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import chat.ChatScreenKt;
import common.ActionComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallLambda implements Function2 {
    /**
     * Selects the composable: 0 is PaletteRow, 1 is ChatMessageList, and any other value is
     * DefaultActionButton.
     */
    public final int flags;
    public final int flags1;
    public final Object state;
    public final Object args;

    /**
     * The argument order differs from the field order: changed goes to flags1 and kind goes to
     * flags, so swapping them selects the wrong composable.
     */
    public ComposableCallLambda(int changed, int kind, Object state, Object args) {
        this.flags = kind;
        this.state = state;
        this.args = args;
        this.flags1 = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.flags) {
            case 0:
                // ORs bit 0 into the stored mask before updateChangedFlags, so a stored 4 becomes
                // 5. The other two branches do the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1);
                ComposableLambdaImpl args = (ComposableLambdaImpl) this.args;
                BannerListDto.PaletteRow((EditorViewModel) this.state, args, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1);
                ChatScreenKt.ChatMessageList((List) this.state, (Modifier) this.args, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            // Here state holds the content lambda and args holds the Modifier.
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1);
                Function0 content = (Function0) this.state;
                ActionComposables.DefaultActionButton(updateChangedFlags3, (Modifier) this.args, content, composer);
                return Unit.INSTANCE;
        }
    }
}
