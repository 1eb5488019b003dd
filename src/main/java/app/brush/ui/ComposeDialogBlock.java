/*
 * Stores the arguments of one of three composable calls and replays the call when invoked with a
 * Composer and an Integer. Kind 0 draws the brush preview, kind 1 shows the crop route, and any
 * other kind renders a TextFieldContent. value and extra carry each call's first two arguments and
 * are cast back per kind.
 */
package app.brush.ui;

import android.net.Uri;
import androidx.compose.ui.Modifier;
import app.designsystem.textfield.TextFieldContent;
import app.drawing.CanvasState;
import app.state3.Composer;
import app.state3.ComposerUtils;
import app.ui.compose.InsertUploadingContinuation;
import app.wrappers.PaletteCropKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeDialogBlock implements Function2 {
    public final int kind;
    public final Object value;
    public final Object extra;
    public final int flags;

    /**
     * flags comes first in the parameter list, unlike the field order; value and extra must match
     * the types the chosen kind casts them to.
     */
    public ComposeDialogBlock(int flags, int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.value = obj;
        this.extra = obj2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 1 is OR-ed into the saved flags before updateChangedFlags, so flags 4 become
                // 5.
                int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                BrushComposablesKt.drawBrushPreview((CanvasState) this.value, (Modifier) this.extra, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                PaletteCropKt.CropRoute((Uri) this.value, (InsertUploadingContinuation) this.extra, (Composer) obj, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ((TextFieldContent) this.value).render((Modifier) this.extra, composer2, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
