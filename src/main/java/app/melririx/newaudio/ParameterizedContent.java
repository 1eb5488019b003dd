/*
 * Replays one AudioUploadComposables.SampleItem call with a stored sample, enabled flag, click
 * action and modifier when invoked with a composer and an integer. The integer is only checked for
 * null and discarded, and changedFlags has its lowest bit set before conversion and is passed as
 * SampleItem's last argument.
 */
package app.melririx.newaudio;

import app.files2.VoiceSample;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParameterizedContent implements Function2 {

    public final VoiceSample selection;
    public final boolean enabled;
    public final Function0 onClick;
    public final androidx.compose.ui.f_2 modifier;
    public final int changedFlags;

    public ParameterizedContent(VoiceSample selection, boolean enabled,
            Function0 onClick, androidx.compose.ui.f_2 modifier, int changedFlags) {
        this.selection = selection;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Casting the first argument to y3.k_2 throws for any other type.
        y3.k_2 composer = (y3.k_2) o;
        ((Integer) o1).getClass();
        int changed = y3.t_2.a(changedFlags | 1);
        Function0 click = this.onClick;
        androidx.compose.ui.f_2 mod = this.modifier;
        AudioUploadComposables.SampleItem(this.selection, this.enabled, click, mod, composer, changed);
        return Unit.INSTANCE;
    }
}
