/*
 * Puts three composables behind the same composer-and-Integer callback shape, choosing by kind
 * among an empty placeholder, a filter chip row and a record-permission request. The single value
 * field is cast by kind: a Modifier for kinds 0 and 1, an action for any other kind.
 */
package app.gallery;

import androidx.compose.ui.Modifier;
import app.palette.filter.FilterChips;
import app.ratelimit.ui.VoiceConversationScreenKt;

public final class ComposeArgsDispatcher implements nb.p_2 {
    public final int kind;
    public final Object value;
    public final int flags;

    public ComposeArgsDispatcher(int flags, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object l(Object input, Object input1) {
        int kind = this.kind;
        y3.k_2 composer = (y3.k_2) input;
        Integer integer = (Integer) input1;
        switch (kind) {
            case 0:
                {
                    integer.getClass();
                    int changed = y3.t_2.a(this.flags | 1);
                    GalleryScreens.EmptyPlaceholder((Modifier) value, composer, changed);
                    return Za.z_2.a;
                }
            case 1:
                {
                    integer.getClass();
                    int changed = y3.t_2.a(this.flags | 1);
                    FilterChips.FilterRow((Modifier) value, composer, changed);
                    return Za.z_2.a;
                }
            default:
                {
                    // Here the Integer is unboxed instead of passed to getClass. Either way a null
                    // input throws before the composable is called, and the number itself is
                    // thrown away.
                    integer.intValue();
                    int changed = y3.t_2.a(this.flags | 1);
                    VoiceConversationScreenKt.requestRecordPermission((nb.a_2) value, composer, changed);
                    return Za.z_2.a;
                }
        }
    }
}
