/*
 * Re-invokes SpeakerListScreen.SpeakerListContent with the label map, speaker, selection callback,
 * the play, pause and stop callbacks and the modifier captured at construction, plus the Composer
 * received here.
 */
package app.talravio.filecreation;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {

    public final Function0 onPause;
    public final Function0 onPlay;
    public final Function0 onStop;
    public final Function1 onSelect;
    public final Map labels;
    public final Speaker s1;
    public final androidx.compose.ui.f_2 modifier;
    public final int flags;

    public ScreenComposable(
        Map<Speaker, String> labels,
        Speaker s1,
        Function1<Speaker, Unit> onSelect,
        Function0<Unit> onPlay,
        Function0<Unit> onPause,
        Function0<Unit> onStop,
        androidx.compose.ui.f_2 modifier,
        int flags
    ) {
        this.labels = labels;
        this.s1 = s1;
        this.onSelect = onSelect;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onStop = onStop;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        ((Integer) object1).intValue();
        // Bit 0 of the stored mask is set first, so stored flags of 8 become 9 before
        // recomputation.
        int update2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Callbacks go in constructor order, play then pause then stop, which differs from the
        // order the fields are declared in. All three are Function0, so a swap still compiles but
        // hands the callee the wrong callback.
        SpeakerListScreen.SpeakerListContent(
            this.labels,
            this.s1,
            this.onSelect,
            this.onPlay,
            this.onPause,
            this.onStop,
            modifier,
            composer,
            update2
        );
        return Unit.INSTANCE;
    }

}
