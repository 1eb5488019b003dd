/*
 * Packs two different composable calls behind one Function2. The constructor used fixes the mode,
 * and invoke branches on it to call either ImageDescriptorScreenKt.expandableChevron or
 * LabeledButtons.labeledButton with the stored values and the Composer it receives. Fields kind
 * and callback are loosely typed because each mode stores a different type in them, and invoke
 * casts them back.
 */
package app.cyraro.descriptor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import widgets.LabeledButtons;

public final class DialogBlock implements Function2 {
    // 0: expandable chevron, otherwise: labeled button
    public final int mode;
    /**
     * Holds a String in mode 1 and an ItemState in mode 0; the casts in invoke depend on this
     * pairing.
     */
    public final Object kind;
    public final boolean dismissible;
    public final Function callback;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Builds the mode 1 (labeled button) form; its argument order differs from the mode 0
     * constructor and puts the flags first.
     */
    public DialogBlock(
            int changedFlags,
            Modifier modifier,
            String kind,
            Function0 callback,
            boolean dismissible
    ) {
        this.mode = 1;
        this.kind = kind;
        this.dismissible = dismissible;
        this.callback = callback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // This cast holds because only the mode 0 constructor stores a Function1 callback.
                Function1 onChange = (Function1) this.callback;
                Modifier modifier = this.modifier;
                ImageDescriptorScreenKt.expandableChevron(this.dismissible, (ItemState) this.kind, onChange, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Any non-zero mode lands here; only the mode 1 constructor sets such a value, and
                // it stores a Function0 and a String.
                Function0 onClick = (Function0) this.callback;
                Modifier modifier = this.modifier;
                LabeledButtons.labeledButton((String) this.kind, this.dismissible, onClick, modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public DialogBlock(
            final boolean dismissible,
            final ItemState kind,
            final Function1 callback,
            final Modifier modifier,
            int changedFlags
    ) {
        this.mode = 0;
        this.dismissible = dismissible;
        this.kind = kind;
        this.callback = callback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
