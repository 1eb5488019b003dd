/*
 * Stores the arguments of one MessageItemView.drawVoteView call so that call can be replayed later
 * with only a composer. invoke ignores its integer argument, sets bit 1 on the stored changed
 * flags, runs them through RecomposeScopeImplKt.updateChangedFlags and passes the default flags
 * unchanged.
 */
package app.botstatus;

import kotlin.Unit;

import app.botmessage.BotMessageItem;

import app.state3.Composer;
import app.state3.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import functions.Function2;

public final class ScreenContentWrapper implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier botOverviewState;
    public final Function2 botProfileCallbacks;
    public final BotMessageItem.VoteMessage botProfileState;
    public final boolean overviewState;

    public ScreenContentWrapper(BotMessageItem.VoteMessage voteMessage, boolean overviewState, Modifier modifier, Function2 botProfileCallbacks, int changed, int defaultFlags) {
        this.botProfileState = voteMessage;
        this.overviewState = overviewState;
        this.botOverviewState = modifier;
        this.botProfileCallbacks = botProfileCallbacks;
        this.$$changed = changed;
        // The default flags reach drawVoteView as stored and never go through updateChangedFlags.
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Bit 1 is set before updating; a stored value of 4, for example, becomes 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MessageItemView.drawVoteView(this.botProfileState, this.overviewState, this.botOverviewState, this.botProfileCallbacks, composer, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
