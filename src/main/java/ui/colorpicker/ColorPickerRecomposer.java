package ui.colorpicker;

import R3.f0_2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Captures the arguments of an UploadStatus2.a call so it can be replayed with a new composer; the
 * lowest flag bit is set on each replay.
 */
public final class ColorPickerRecomposer implements Function2 {
    public final int changedFlags;
    public final Function1 content;
    public final Function1 contentBlock;
    public final f0_2 scope;
    public final Modifier size;
    public final ColorPickerScope state;
    public final EnhancementSink value;

    public ColorPickerRecomposer(ColorPickerScope state, f0_2 scope, Modifier size, EnhancementSink value, Function1 content, Function1 contentBlock, int changedFlags) {
        this.state = state;
        this.scope = scope;
        this.size = size;
        this.value = value;
        this.content = content;
        this.contentBlock = contentBlock;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        UploadStatus2.a(this.state, this.scope, this.size, this.value, this.content, this.contentBlock, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
