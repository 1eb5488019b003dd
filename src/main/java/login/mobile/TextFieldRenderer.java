/*
 * Restart block that replays LoginMobileScreenKt2.LoginMobileContent with seventeen stored
 * arguments and two changed masks. Construction captures the whole argument list; invoke adds the
 * Composer and the normalized masks and forwards everything in constructor order without reading
 * or changing any value.
 */
package login.mobile;

import Kb.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.designsystem.textfield.TextFieldState;
import app.designsystem.textfield.TextFieldStyle;
import app.login.otp.TimerState;
import bottomsheet.ScreenNavigator;
import input.TextFieldContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import w3.A2_2;
import w3.S1_2;

public final class TextFieldRenderer implements Function2 {
    public final TextFieldState state;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final TimerState layout;
    public final TextFieldStyle style;
    public final TextFieldContent content;
    public final boolean isError;
    public final ConfigEntry keyboardActions;
    public final S1_2 textStyle;
    public final A2_2 colors;
    public final Function0 onValueChange;
    public final Function0 onDone;
    public final ScreenNavigator contentPadding;
    public final Function0 onFocus;
    public final Function0 onClick;
    public final c_2 scrollState;
    public final ChangeUserConfirmationViewModel modifier;
    /**
     * First changed mask; only this one gets bit 0 set on replay.
     */
    public final int flags;
    /**
     * Second changed mask, normalized with updateChangedFlags but otherwise passed as stored.
     */
    public final int remFlags;

    /**
     * Argument order here matches both the field order and the LoginMobileContent call, so adding
     * or moving a parameter means changing all three places together.
     */
    public TextFieldRenderer(TextFieldState textFieldState, boolean z, boolean z2, TimerState timerState, TextFieldStyle textFieldStyle, TextFieldContent textFieldContent, boolean z3, ConfigEntry configEntry, S1_2 textStyle, A2_2 colors, Function0 function0, Function0 function02, ScreenNavigator screenNavigator, Function0 function03, Function0 function04, c_2 scrollState, ChangeUserConfirmationViewModel modifier, int i, int i2) {
        this.state = textFieldState;
        this.isEnabled = z;
        this.isVisible = z2;
        this.layout = timerState;
        this.style = textFieldStyle;
        this.content = textFieldContent;
        this.isError = z3;
        this.keyboardActions = configEntry;
        this.textStyle = textStyle;
        this.colors = colors;
        this.onValueChange = function0;
        this.onDone = function02;
        this.contentPadding = screenNavigator;
        this.onFocus = function03;
        this.onClick = function04;
        this.scrollState = scrollState;
        this.modifier = modifier;
        this.flags = i;
        this.remFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The two masks stay separate and in this order because LoginMobileContent takes them as
        // its last two arguments after the composer.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.remFlags);
        // The local is named coroutineContext but holds the scrollState field, a c_2 value
        // forwarded as the sixteenth argument.
        c_2 coroutineContext = this.scrollState;
        ChangeUserConfirmationViewModel modifier = this.modifier;
        // Nothing is evaluated here: booleans, callbacks and state objects reach
        // LoginMobileContent exactly as captured, since every field is final and holds its value
        // until a new renderer is built.
        LoginMobileScreenKt2.LoginMobileContent(this.state, this.isEnabled, this.isVisible, this.layout, this.style, this.content, this.isError, this.keyboardActions, this.textStyle, this.colors, this.onValueChange, this.onDone, this.contentPadding, this.onFocus, this.onClick, coroutineContext, modifier, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
