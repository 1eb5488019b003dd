/*
 * Captures the arguments for one of two composables and replays the call when invoked with a
 * Composer and an Integer. The constructor used fixes kind: the CanvasState overload gives 0 and
 * draws the brush settings panel, and the String overload gives 1 and draws a labelled text field.
 * state and style are shared Object slots whose meaning depends on kind, so invoke casts them back
 * to the types that constructor took.
 */
package app.brush.ui;

import androidx.compose.ui.Modifier;
import app.drawing.BrushableCallbacks;
import app.drawing.CanvasState;
import app.palette.changebackground.PaletteScreenKt;
import app.state3.Composer;
import app.state3.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import styles.TextFieldStyle;

public final class ComposeTextBlock implements Function2 {
    public final int kind;
    public final String text;
    public final Object state;
    public final Object style;
    public final boolean enabled;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int flags;

    /**
     * Kind 0: state holds the CanvasState and style holds the BrushableCallbacks.
     */
    public ComposeTextBlock(CanvasState canvasState, BrushableCallbacks brushableCallbacks, String str, boolean z, Modifier modifier, Function1 function1, int flags) {
        this.kind = 0;
        this.state = canvasState;
        this.style = brushableCallbacks;
        this.text = str;
        this.enabled = z;
        this.modifier = modifier;
        this.onClick = function1;
        this.flags = flags;
    }

    /**
     * Kind 1: state holds the second string, passed as the field's second argument, and style
     * holds the TextFieldStyle.
     */
    public ComposeTextBlock(String str, String str2, TextFieldStyle textFieldStyle, boolean z, Function1 function1, Modifier modifier, int flags) {
        this.kind = 1;
        this.text = str;
        this.state = str2;
        this.style = textFieldStyle;
        this.enabled = z;
        this.onClick = function1;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Setting bit 1 before updateChangedFlags turns saved flags 6 into 7.
                int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                BrushComposablesKt.brushSettingsPanel((CanvasState) this.state, (BrushableCallbacks) this.style, this.text, this.enabled, this.modifier, this.onClick, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, and only the String constructor produces such a
            // kind.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                TextFieldStyle textFieldStyle = (TextFieldStyle) this.style;
                PaletteScreenKt.LabeledTextField(this.text, (String) this.state, textFieldStyle, this.enabled, this.onClick, this.modifier, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
