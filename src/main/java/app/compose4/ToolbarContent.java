/*
 * Replays one of two composable calls, and which one is fixed by the constructor that built the
 * object. The Message constructor sets variant 0, and invoke then calls AnimatedMessage with the
 * boolean, the message and the modifier. The String and LabelStyle constructor sets variant 1, and
 * invoke then calls StatusText with the text, the style and the boolean. primary and secondary are
 * untyped and read as different types per variant.
 */
package app.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.status.StatusTextKt;

import app.style.LabelStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final int variant;
    public final Object primary;
    public final boolean visible;
    public final Object secondary;
    public final int changed;

    /**
     * The modifier is stored in secondary, so variant 0 casts it back from there.
     */
    public ToolbarContent(boolean z, Message message, Modifier modifier, int changed) {
        this.variant = 0;
        this.visible = z;
        this.primary = message;
        this.secondary = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Message message = (Message) this.primary;
                MessagesKt.AnimatedMessage(this.visible, message, (Modifier) this.secondary, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LabelStyle labelStyle = (LabelStyle) this.secondary;
                StatusTextKt.StatusText((String) this.primary, labelStyle, this.visible, composer2, flags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Here secondary holds the LabelStyle, and visible becomes StatusText's third argument.
     */
    public ToolbarContent(String str, LabelStyle labelStyle, boolean z, int changed) {
        this.variant = 1;
        this.primary = str;
        this.secondary = labelStyle;
        this.visible = z;
        this.changed = changed;
    }
}
