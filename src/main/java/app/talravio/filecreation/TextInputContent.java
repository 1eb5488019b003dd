/*
 * Re-invokes TalravioFileCreationScreenKt.SpeakerRow with the file name, focus requester, boolean,
 * text callback, action and modifier captured at construction, plus the Composer received here.
 * Arguments follow the constructor's order, not the order the fields are declared in, so param2
 * comes before param1.
 */
package app.talravio.filecreation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextInputContent implements Function2 {

    public final Function0 onAction;

    public final String fileName;
    public final androidx.compose.ui.Modifier modifier;

    public final Function1 param1;
    public final int flags;
    public final boolean param2;
    public final androidx.compose.ui.focus.FocusRequester settings;

    public TextInputContent(
        String fileName,
        androidx.compose.ui.focus.FocusRequester settings,
        boolean param2,
        Function1<String, Unit> param1,
        Function0<Unit> onAction,
        androidx.compose.ui.Modifier modifier,
        int flags
    ) {
        this.fileName = fileName;
        this.settings = settings;
        this.param2 = param2;

        this.param1 = param1;
        this.onAction = onAction;

        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object object0, Object object1) {

        Composer composer = (Composer) object0;
        ((Integer) object1).intValue();

        // Bit 0 is set on the stored mask first, so stored flags of 2 become 3 before
        // recomputation.
        int update2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

        // The closing 0 is a fixed final argument that does not come from the stored flags, unlike
        // the mask just before it.
        TalravioFileCreationScreenKt.SpeakerRow(
            this.fileName,
            this.settings,
            this.param2,
            this.param1,
            this.onAction,
            this.modifier,
            composer,
            update2, 0
        );

        return Unit.INSTANCE;
    }

}
