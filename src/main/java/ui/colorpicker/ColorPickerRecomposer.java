/*
 * Re-invokes UploadStatus2.a with the arguments captured at construction plus the Composer
 * supplied on each call. Nothing captured changes between calls, so every call repeats the same
 * arguments.
 */
package ui.colorpicker;

import R3.f0_2;

import Za.Unit;

import androidx.compose.ui.f_2;

import nb.Function1;
import nb.Function2;

import app.state3.Composer;
import app.state3.t_2;

public final class ColorPickerRecomposer implements Function2 {
    public final int changedFlags;
    public final Function1 content;
    public final Function1 contentBlock;
    public final f0_2 scope;
    public final f_2 size;
    public final ColorPickerScope state;
    public final EnhancementSink value;

    public ColorPickerRecomposer(ColorPickerScope state, f0_2 scope, f_2 size, EnhancementSink value, Function1 content, Function1 contentBlock, int changedFlags) {
        this.state = state;
        this.scope = scope;
        this.size = size;
        this.value = value;
        this.content = content;
        this.contentBlock = contentBlock;
        this.changedFlags = changedFlags;
    }

    @Override // nb.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // ORing 1 sets the lowest bit of the stored flags before t_2.a sees them: 6 becomes 7,
        // while 7 stays 7.
        UploadStatus2.a(this.state, this.scope, this.size, this.value, this.content, this.contentBlock, (Composer) composer, t_2.a(this.changedFlags | 1));
        return Unit.a;
    }
}
