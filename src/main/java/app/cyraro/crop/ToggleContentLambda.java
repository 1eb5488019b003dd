/*
 * Replays a CropScreenKt.CropPreview call with a stored DismissAction, enabled flag and Modifier.
 * The Composer comes from invoke, and the stored flags are adjusted through ComposerUtils first.
 */
package app.cyraro.crop;

import lang.Unit;

import androidx.compose.ui.Modifier;

import app.state3.Composer;
import app.state3.ComposerUtils;

import actions.DismissAction;

import functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final /* synthetic */ DismissAction icon;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ int changed;

    public ToggleContentLambda(DismissAction icon, boolean enabled, Modifier modifier, int i) {
        this.icon = icon;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed only through the cast; its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before the flags are converted for the call.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        CropScreenKt.CropPreview(this.icon, this.enabled, this.modifier, composer, i);
        return Unit.INSTANCE;
    }
}
