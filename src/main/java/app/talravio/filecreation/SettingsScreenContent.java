/*
 * Re-invokes TalravioFileCreationScreenKt.SettingsContent with all 26 values captured at
 * construction, the Composer received here and three recomputed change masks. The constructor
 * takes 29 arguments: the 26 forwarded values, in the same order the call uses, followed by the
 * three masks. Most callbacks share the type Function0, and two share Function1 on Speaker, so the
 * compiler cannot catch a swapped pair. Keep the constructor order and the call order in step.
 */
package app.talravio.filecreation;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import bottomsheet.b0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import w3.S1_2;

public final class SettingsScreenContent implements Function2 {

    public final S1_2 state;

    public final P3.z_2 settings;

    /**
     * These six booleans and str0 are only forwarded, each keeping its position in the call.
     */
    public final boolean param0;
    public final boolean param1;
    public final boolean param2;
    public final boolean param3;
    public final boolean param4;
    public final boolean param5;
    public final String str0;
    public final Speaker s0;

    public final Map labels;

    public final Function1 onSelect;

    public final CreationSheet uiState;

    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Function0 onAction6;
    public final Function0 onAction7;
    public final Function0 onAction8;
    public final Function0 onAction9;
    public final Function1 onValueChange;
    public final Function1 onItemChange;
    public final Function0 onCancel;
    public final b0_2 launch;
    /**
     * Compose packs change bits for ten parameters per int, so 26 forwarded values need three
     * masks; flags0 covers the first group of ten.
     */
    public final int flags0;
    public final int flags1;
    public final int flags2;

    public SettingsScreenContent(
        S1_2 state,
        P3.z_2 settings,
        b0_2 launch,
        boolean param0,
        boolean param1,
        boolean param2,
        boolean param3,
        boolean param4,
        boolean param5,
        String str0,
        Speaker s0,
        Map<Speaker, String> labels,
        Function1<Speaker, Unit> onSelect,
        CreationSheet uiState,
        Function0<Unit> onAction1,
        Function0<Unit> onAction2,
        Function0<Unit> onAction3,
        Function0<Unit> onAction4,
        Function0<Unit> onAction5,
        Function0<Unit> onAction6,
        Function0<Unit> onAction7,
        Function0<Unit> onAction8,
        Function0<Unit> onAction9,
        Function1<String, Unit> onValueChange,
        Function1<Speaker, Unit> onItemChange,
        Function0<Unit> onCancel,
        int flags0,
        int flags1,
        int flags2
    ) {
        this.state = state;
        this.settings = settings;
        this.launch = launch;

        this.param0 = param0;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.str0 = str0;
        this.s0 = s0;

        this.labels = labels;

        this.onSelect = onSelect;

        this.uiState = uiState;

        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.onAction6 = onAction6;
        this.onAction7 = onAction7;
        this.onAction8 = onAction8;
        this.onAction9 = onAction9;
        this.onValueChange = onValueChange;
        this.onItemChange = onItemChange;
        this.onCancel = onCancel;

        this.flags0 = flags0;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override
    public Object invoke(Object object0, Object object1) {

        Composer composer = (Composer) object0;
        ((Integer) object1).intValue();

        // Only the first mask gets bit 0 set, because Compose reads the force bit from the first
        // mask alone. For example, flags0 of 4 becomes 5 before recomputation, while flags1 and
        // flags2 are recomputed as stored.
        int update1 = RecomposeScopeImplKt.updateChangedFlags(flags0 | 1);
        int update2 = RecomposeScopeImplKt.updateChangedFlags(flags1);
        int update3 = RecomposeScopeImplKt.updateChangedFlags(flags2);

        // The Composer follows the 26 values, and the three masks come last in flags0, flags1,
        // flags2 order; the callee matches all of them by position.
        TalravioFileCreationScreenKt.SettingsContent(
            state,
            settings,
            launch,
            param0,
            param1,
            param2,
            param3,
            param4,
            param5,
            str0,
            s0,
            labels,
            onSelect,
            uiState,
            onAction1,
            onAction2,
            onAction3,
            onAction4,
            onAction5,
            onAction6,
            onAction7,
            onAction8,
            onAction9,
            onValueChange,
            onItemChange,
            onCancel,
            composer,
            update1,
            update2,
            update3
        );

        return Unit.INSTANCE;
    }

}
