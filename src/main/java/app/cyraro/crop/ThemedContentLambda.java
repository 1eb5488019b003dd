/*
 * Holds all arguments for one CropScreenKt.CropControls call and replays it with the Composer
 * given to invoke. The stored flags get bit 0 set and pass through
 * ComposerUtils.updateChangedFlags before each call. invoke always returns Unit.INSTANCE.
 */
package app.cyraro.crop;

import lang.Unit;

import bitmap.BitmapSource;

import androidx.compose.ui.Modifier;

import drawing.ContentColors;
import drawing.ContentStyle;

import app.state3.Composer;
import app.state3.ComposerUtils;

import functions.Function1;
import functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final /* synthetic */ BitmapSource state;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ boolean selected;
    public final /* synthetic */ Function1 onValueChange;
    public final /* synthetic */ Function1 onLongClick;
    public final /* synthetic */ ContentColors colors;
    public final /* synthetic */ ContentStyle typography;
    public final /* synthetic */ Modifier modifier;
    /**
     * Kept as given; never altered, so repeated invocations compute the same adjusted flags.
     */
    public final /* synthetic */ int changed;

    public ThemedContentLambda(BitmapSource state, boolean enabled, boolean selected, Function1 onValueChange, Function1 onLongClick, ContentColors colors, ContentStyle typography, Modifier modifier, int i) {
        this.state = state;
        this.enabled = enabled;
        this.selected = selected;
        this.onValueChange = onValueChange;
        this.onLongClick = onLongClick;
        this.colors = colors;
        this.typography = typography;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or a ClassCastException
        // is thrown.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, stored flags of 6 become 7 here before conversion; flags that already have
        // bit 0 set stay the same.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        CropScreenKt.CropControls(this.state, this.enabled, this.selected, this.onValueChange, this.onLongClick, this.colors, this.typography, this.modifier, composer, i);
        return Unit.INSTANCE;
    }
}
