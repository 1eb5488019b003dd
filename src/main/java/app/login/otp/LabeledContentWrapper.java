/*
 * Stores the arguments of one LoginOtpScreenKtKt.OtpInputSection call and replays them with the
 * given composer. The integer argument to invoke is ignored. The stored flags get bit 1 set and
 * pass through RecomposeScopeImplKt.updateChangedFlags before the call.
 */
package app.login.otp;

import kotlin.Unit;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledContentWrapper implements Function2 {
    public final boolean $labelRes;
    public final FocusRequester $modifier;
    public final Function1 $onValueChange;
    public final Modifier $state;
    public final int $statusLabel;
    public final String secondsLeft;

    public LabeledContentWrapper(String secondsLeft, boolean labelRes, Function1 onValueChange, FocusRequester modifier, Modifier state, int statusLabel) {
        this.secondsLeft = secondsLeft;
        this.$labelRes = labelRes;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$state = state;
        this.$statusLabel = statusLabel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Fields go to OtpInputSection in constructor order; a stored flag value of 8, for
        // example, becomes 9 before updating.
        LoginOtpScreenKtKt.OtpInputSection(this.secondsLeft, this.$labelRes, this.$onValueChange, this.$modifier, this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$statusLabel | 1));
        return Unit.INSTANCE;
    }
}
