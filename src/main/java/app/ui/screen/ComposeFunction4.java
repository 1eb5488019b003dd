/*
 * Captures the arguments of RecorderScreen.RecorderControls and replays them when recomposition
 * calls invoke. The captured arguments are five booleans, a count, the player, the record-start
 * action, the panel state, an action, a toggle and a modifier. Two changed words are stored
 * alongside them and turned into flag words at call time. The second Compose argument is unboxed
 * but unused.
 */
package app.ui.screen;

import Za.Unit;

public final class ComposeFunction4 implements nb.Function2 {

    public final C.f_2 panelState;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
    public final boolean flagE;
    public final int count;
    public final VoicePlayer host;
    public final RecordStartAction recordAction;
    public final nb.Function0 onAction;
    public final B.c_2 onToggle;

    public final int changedFlags;
    public final int changedFlags2;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The fifth boolean arrives as bl6 and is stored in flagE, and recordPlugin is stored in
     * recordAction. The positional order otherwise follows RecorderControls' own parameters.
     */
    public ComposeFunction4(final boolean flagA, final boolean flagB, final boolean flagC, final boolean flagD, final boolean bl6
            , final int count, final VoicePlayer host, final RecordStartAction recordPlugin, final C.f_2 panelState, final nb.Function0 onAction
            , final B.c_2 onToggle, final androidx.compose.ui.Modifier modifier, final int changedFlags, final int changedFlags2) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.flagE = bl6;
        this.count = count;
        this.host = host;
        this.recordAction = recordPlugin;
        this.panelState = panelState;
        this.onAction = onAction;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        y3.k_2 composer = (y3.k_2) obj;
        ((Integer) obj2).intValue();
        // As in the other replay wrappers, only the first changed word gets bit 0 forced on. The
        // second is passed to y3.t_2.a as it is.
        final int flags = y3.t_2.a(this.changedFlags | 1);
        final int flags2 = y3.t_2.a(this.changedFlags2);

        // Five adjacent booleans make this call easy to break: swapping two of them compiles but
        // changes which controls get which state.
        RecorderScreen.RecorderControls(this.flagA, this.flagB, this.flagC , this.flagD
                , this.flagE, this.count
                , this.host, this.recordAction, this.panelState, this.onAction
                , this.onToggle, this.modifier, composer, flags, flags2);

        return Unit.a;
    }
}
