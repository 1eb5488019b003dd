/*
 * Re-invokes SpeakerListScreen.SpeakerItem with the speaker, boolean, panel state, both callbacks
 * and modifier captured at construction, together with the Composer received here. Arguments keep
 * the constructor's order, so the repeated call gets exactly the inputs of the first one.
 */
package app.talravio.filecreation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelComposable implements Function2 {

    public final Speaker s1;
    public final Function1 onSelect;
    public final Function0 onAction;
    public final androidx.compose.ui.f_2 modifier;
    public final boolean param0;
    public final PanelState state;
    public final int flags;

    public PanelComposable(
        Speaker s1,
        boolean param0,
        PanelState state,
        Function1<Speaker, Unit> onSelect,
        Function0<Unit> onAction,
        androidx.compose.ui.f_2 modifier,
        int flags
    ) {
        this.s1 = s1;
        this.param0 = param0;
        this.state = state;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        ((Integer) object1).intValue();
        // The captured mask gets bit 0 set before it is recomputed, so stored flags of 0 become 1;
        // the Integer argument plays no part in it.
        int update2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SpeakerListScreen.SpeakerItem(
            this.s1,
            this.param0,
            this.state,
            this.onSelect,
            this.onAction,
            modifier,
            composer,
            update2
        );
        return Unit.INSTANCE;
    }

}
