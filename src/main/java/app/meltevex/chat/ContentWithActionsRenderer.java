/*
 * Restart block for VoiceComposables.BottomSheetContent: it holds every argument of one call,
 * including two changed-flag masks, and on invoke replays that call with the supplied Composer.
 * Arguments flow in constructor order straight into the composable, with no transformation other
 * than the mask normalization.
 */
package app.meltevex.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.designsystem.textfield.TextFieldState;
import app.designsystem.textfield.TextFieldStyle;
import c3.s0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWithActionsRenderer implements Function2 {
    public final TextFieldState state;
    public final boolean isLoading;
    public final int index;
    public final boolean isSelected;
    public final s0_2 textStyle;
    public final TextFieldStyle shape;
    public final boolean isEnabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDoubleClick;
    public final Function0 onValueChange;
    public final Modifier modifier;
    /**
     * First changed mask; it is the one that gets bit 0 set when the call is replayed.
     */
    public final int flags;
    /**
     * Second changed mask; normalized but never given extra bits.
     */
    public final int remFlags;

    public ContentWithActionsRenderer(TextFieldState textFieldState, boolean z, int i, boolean z2, s0_2 textStyle, TextFieldStyle textFieldStyle, boolean z3, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Modifier modifier, int i2, int i3) {
        this.state = textFieldState;
        this.isLoading = z;
        this.index = i;
        this.isSelected = z2;
        this.textStyle = textStyle;
        this.shape = textFieldStyle;
        this.isEnabled = z3;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onDoubleClick = function03;
        this.onValueChange = function04;
        this.modifier = modifier;
        this.flags = i2;
        this.remFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Only the first mask is ORed with 1; both are normalized with updateChangedFlags, and
        // they must stay in this order because BottomSheetContent receives them as its last two
        // arguments.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.remFlags);
        s0_2 textStyle = this.textStyle;
        Function0 function0 = this.onValueChange;
        Modifier modifier = this.modifier;
        // Arguments are passed in the same order the constructor stored them, so reordering
        // constructor parameters requires matching this call.
        VoiceComposables.BottomSheetContent(this.state, this.isLoading, this.index, this.isSelected, textStyle, this.shape, this.isEnabled, this.onClick, this.onLongClick, this.onDoubleClick, function0, modifier, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
