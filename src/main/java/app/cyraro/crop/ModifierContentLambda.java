/*
 * Replays a LoadingIndicator call with a stored Modifier and flags. The kind value picks which
 * screen's LoadingIndicator is called: the crop screen's or the palette result screen's.
 */
package app.cyraro.crop;

import lang.Unit;

import androidx.compose.ui.Modifier;

import app.palette.chooseresult.PaletteChooseResultScreenKt;

import app.state3.Composer;
import app.state3.ComposerUtils;

import functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ int changed;
    /**
     * Selects the target in invoke: 0 means CropScreenKt, and any other value means
     * PaletteChooseResultScreenKt.
     */
    public final /* synthetic */ int kind;

    public ModifierContentLambda(Modifier modifier, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                int i = ComposerUtils.updateChangedFlags(this.changed | 1);
                CropScreenKt.LoadingIndicator(this.modifier, composer, i);
                return Unit.INSTANCE;
            // Any kind other than 0, not only 1, reaches the palette result screen's indicator.
            default:
                int i2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                PaletteChooseResultScreenKt.LoadingIndicator(this.modifier, composer, i2);
                return Unit.INSTANCE;
        }
    }
}
