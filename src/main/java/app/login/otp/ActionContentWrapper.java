/*
 * Stores the arguments of one LoginOtpScreenKt.LoginOtpContent call so the call can be replayed
 * later with only a composer. invoke ignores its integer argument, sets bit 1 on the stored
 * changed flags and passes them through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.login.otp;

import kotlin.Unit;

import app.ui2.OtpSource;

import app.compose.MultiActionRunnable;

import app.state3.Composer;
import app.state3.RecomposeScopeImplKt;

import functions.Function2;

public final class ActionContentWrapper implements Function2 {
    public final int $$changed;
    public final ActionConfig $backAction;
    public final OtpSource $input;
    public final LoginOtpViewModel $isLoading;
    public final MultiActionRunnable layoutState;
    public final String titleRes;

    public ActionContentWrapper(OtpSource input, MultiActionRunnable layoutState, String titleRes, LoginOtpViewModel isLoading, ActionConfig backAction, int changed) {
        this.$input = input;
        this.layoutState = layoutState;
        this.titleRes = titleRes;
        this.$isLoading = isLoading;
        this.$backAction = backAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The flags are computed inline; a stored value of 0, for example, goes to
        // updateChangedFlags as 1.
        LoginOtpScreenKt.LoginOtpContent(this.$input, this.layoutState, this.titleRes, this.$isLoading, this.$backAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
