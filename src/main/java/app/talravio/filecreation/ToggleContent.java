/*
 * Re-invokes TalravioFileCreationScreenKt.UploadButton with the two booleans and the click
 * callback captured at construction and the Composer received here, so the button call can be
 * repeated with the same inputs.
 */
package app.talravio.filecreation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {

    public final Function0 onClick;

    public final boolean param0;
    public final boolean param1;

    public final int flags;

    public ToggleContent(
        boolean param0,
        boolean param1,
        Function0<Unit> onClick,
        int flags
    ) {
        this.param0 = param0;
        this.param1 = param1;

        this.onClick = onClick;

        this.flags = flags;
    }

    @Override
    public Object invoke(Object object0, Object object1) {

        Composer composer = (Composer) object0;
        ((Integer) object1).intValue();

        // Setting bit 0 turns stored flags of 0 into 1 before recomputation; the two booleans are
        // passed in constructor order.
        int update2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

        TalravioFileCreationScreenKt.UploadButton(
            this.param0,
            this.param1,
            this.onClick,
            composer,
            update2
        );

        return Unit.INSTANCE;
    }

}
