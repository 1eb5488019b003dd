/*
 * Adapts three composable calls to one two-argument callback, l, which takes the composer and an
 * Integer. Kind decides whether an action button row, a message row or a status icon label is
 * drawn with the stored value and modifier. Every branch sets the lowest bit of flags, passes it
 * through y3.t_2.a, and returns Za.z_2.a.
 */
package app.gallery;

import androidx.compose.ui.Modifier;
import app.botstatus.BotStatusKt;
import app.compose4.Message;
import app.compose4.MessagesKt;

public final class ComposableDispatcher implements nb.p_2 {
    public final int kind;
    public final Object value;
    public final Modifier modifier;
    public final int flags;

    public ComposableDispatcher(Object value, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.value = value;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object l(Object input, Object input1) {
        int kind = this.kind;
        y3.k_2 composer = (y3.k_2) input;
        ((Integer) input1).getClass();
        // The Integer input is only checked by calling getClass, which throws if it is null; its
        // value is not otherwise used.
        switch (kind) {
            case 0:
                {
                    int changed = y3.t_2.a(this.flags | 1);
                    nb.a_2 action = (nb.a_2) this.value;
                    GalleryScreens.ActionButtonRow(changed, modifier, action, composer);
                    return Za.z_2.a;
                }
            case 1:
                {
                    int changed = y3.t_2.a(this.flags | 1);
                    MessagesKt.MessageRow((Message) this.value, modifier, composer, changed);
                    return Za.z_2.a;
                }
            default:
                {
                    int changed = y3.t_2.a(this.flags | 1);
                    BotStatusKt.StatusIconLabel((String) this.value, modifier, composer, changed);
                    return Za.z_2.a;
                }
        }
    }
}
