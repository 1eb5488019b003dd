/*
 * Holds every argument for one CropScreenKt.CropBottomBar call and replays that call when invoked
 * with a Composer. The constructor captures ten values plus an int of flags. invoke passes them
 * through unchanged, with the flags adjusted by ComposerUtils and the Composer it receives. It
 * always returns Unit.INSTANCE, so the instance can be handed anywhere a two-argument function of
 * Composer and Integer is expected.
 */
package app.cyraro.crop;

import lang.Unit;

import bitmap.BitmapSource;

import androidx.compose.ui.Modifier;

import drawing.ContentColors;
import drawing.ContentStyle;

import app.state3.Composer;
import app.state3.ComposerUtils;

import actions.DismissAction;
import app.ui.actions.GuardedLambda;

import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class ExtendedContentLambda implements Function2 {
    public final /* synthetic */ BitmapSource state;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ boolean selected;
    public final /* synthetic */ ContentColors colors;
    public final /* synthetic */ ContentStyle shape;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ DismissAction icon;
    public final /* synthetic */ Function1 onLongClick;
    public final /* synthetic */ GuardedLambda interaction;
    public final /* synthetic */ Modifier modifier;
    /**
     * Flags captured at construction; invoke never uses them directly, only after setting bit 0
     * and passing them through ComposerUtils.updateChangedFlags.
     */
    public final /* synthetic */ int changed;

    public ExtendedContentLambda(BitmapSource state, boolean enabled, boolean selected, ContentColors colors, ContentStyle shape, Function0 onClick, DismissAction icon, Function1 onLongClick, GuardedLambda interaction, Modifier modifier, int i) {
        this.state = state;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = colors;
        this.shape = shape;
        this.onClick = onClick;
        this.icon = icon;
        this.onLongClick = onLongClick;
        this.interaction = interaction;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer; anything else throws
        // ClassCastException. The Integer is unboxed only for that check and its value is
        // discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 on the stored flags before conversion, so the call gets the same flags each
        // time this lambda runs.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        CropScreenKt.CropBottomBar(this.state, this.enabled, this.selected, this.colors, this.shape, this.onClick, this.icon, this.onLongClick, this.interaction, this.modifier, composer, i);
        return Unit.INSTANCE;
    }
}
