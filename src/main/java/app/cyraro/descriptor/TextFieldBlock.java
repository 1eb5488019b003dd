/*
 * Stores the text, hint, line limit, keyboard options, change callback and modifier for
 * ImageDescriptorScreenKt.promptTextField, along with a changed-flag word and a default-flag word.
 * It replays that call each time invoke is handed a Composer.
 */
package app.cyraro.descriptor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import input.KeyboardOptions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextFieldBlock implements Function2 {
    public final String value;
    public final String hint;
    /**
     * Forwarded as it is; no range check happens here, so zero or negative values reach the
     * callee.
     */
    public final int maxLines;
    public final KeyboardOptions keyboardOptions;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Handed to promptTextField as stored, without updateChangedFlags.
     */
    public final int defaultFlags;

    public TextFieldBlock(
            String value,
            String hint,
            int maxLines,
            KeyboardOptions keyboardOptions,
            Function1 onValueChange,
            Modifier modifier,
            int changedFlags,
            int defaultFlags
    ) {
        this.value = value;
        this.hint = hint;
        this.maxLines = maxLines;
        this.keyboardOptions = keyboardOptions;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // Only the changed word gets bit 0 set; stored 16 becomes 17 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 function1 = this.onValueChange;
        Modifier modifier = this.modifier;
        int defaults = this.defaultFlags;
        ImageDescriptorScreenKt.promptTextField(this.value, this.hint, this.maxLines, this.keyboardOptions, function1, modifier, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
