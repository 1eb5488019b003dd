/*
 * Acts as a composable lambda with two forms chosen by constructor. Kind 0 restarts DownloadButton
 * with a captured IconKind, and kind 1 restarts ScreenComposables.actionButton with a captured
 * text provider. Both share the modifier, enabled, selected and weight fields, but the two int
 * fields swap roles. In kind 0, flags is the changed mask and changedBits the extra int passed
 * last. In kind 1, changedBits is the mask and flags is actionButton's first argument.
 */
package app.ui.files;

import app.palette.background.ScreenComposables;
import app.state3.Composer;
import app.state3.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedComposable implements Function2 {
    public final int kind;
    public final int flags;
    public final androidx.compose.ui.f_2 modifier;
    public final boolean enabled;
    public final boolean selected;
    public final float weight;
    public final Object content;
    public final int changedBits;

    /**
     * Kind 0 stores shape into flags and colors into changedBits, and invoke relies on exactly
     * that placement.
     */
    public ModifiedComposable(IconKind iconKind, androidx.compose.ui.f_2 modifier, boolean enabled, boolean selected, float tintTransition, int shape, int colors) {
        this.kind = 0;
        this.content = iconKind;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.weight = tintTransition;
        this.flags = shape;
        this.changedBits = colors;
    }

    /**
     * Kind 1 stores its arguments under matching names, with the text lambda in the shared content
     * field.
     */
    public ModifiedComposable(int flags, androidx.compose.ui.f_2 modifier, boolean enabled, boolean selected, float weight, Function0 content, int changedBits) {
        this.kind = 1;
        this.flags = flags;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.weight = weight;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // In this branch flags gets bit 1 forced and is normalized, while changedBits is
                // forwarded unchanged as the final argument.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(flags | 1);
                IconKind icon = (IconKind) content;
                float weight = this.weight;
                DownloadButtonKt.DownloadButton(icon, modifier, enabled, selected, weight, composer, updateChangedFlags, changedBits);
                break;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                // Here changedBits is the mask that gets bit 1 forced; flags passes through as
                // actionButton's first argument.
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(changedBits | 1);
                float weight2 = this.weight;
                Function0 text = (Function0) content;
                ScreenComposables.actionButton(flags, modifier, enabled, selected, weight2, text, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
