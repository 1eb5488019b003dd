/*
 * Replays VoiceRecordingScreenKt.RecordingNotice with its captured visibility, icon, texts,
 * dismiss callback, modifier and dismissible flag. Both integer flag fields are stored, but they
 * are treated differently when the notice is run again.
 */
package app.ui.screen;

public final class RecordingNoticeInvoker implements nb.p_2 {
    public final boolean visible;
    public final int iconRes;
    public final String title;
    public final String message;
    public final nb.a_2 onDismiss;
    public final androidx.compose.ui.f_2 modifier;
    public final boolean dismissible;
    public final int changed;
    public final int defaults;

    public RecordingNoticeInvoker(boolean visible, int iconRes, String title, String message, nb.a_2 onDismiss, androidx.compose.ui.f_2 modifier, boolean dismissible, int changed, int defaults) {
        this.visible = visible;
        this.iconRes = iconRes;
        this.title = title;
        this.message = message;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.dismissible = dismissible;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        y3.k_2 composer = (y3.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only changed gets bit 0 set and passes through y3.t_2.a; for example, 4 becomes 5.
        int updatedFlags = y3.t_2.a(changed | 1);
        boolean visible = this.visible;
        int iconRes = this.iconRes;
        String title = this.title;
        String message = this.message;
        nb.a_2 onDismiss = this.onDismiss;
        androidx.compose.ui.f_2 modifier = this.modifier;
        boolean dismissible = this.dismissible;
        int defaults = this.defaults;
        // defaults is passed through unchanged after the derived flags, so the callee sees the
        // same defaults mask on every replay.
        VoiceRecordingScreenKt.RecordingNotice(visible, iconRes, title, message, onDismiss, modifier, dismissible, composer, updatedFlags, defaults);
        return Za.z_2.a;
    }
}
