/*
 * Stores the fifteen arguments of one LoginOtpScreenKt.OtpScaffold call and replays them with the
 * given composer. invoke ignores its integer argument. It passes two flag words: the changed flags
 * with bit 1 set, and the default flags without it, each run through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.login.otp;

import kotlin.Unit;

import P3.z_2;

import d3.D0_2;

import w3.A2_2;
import w3.S1_2;

import app.ui3.ChatUiState;

import app.ui.actions.ActionDispatcher3;

import app.compose.MultiActionRunnable;

import app.state3.Composer;
import app.state3.RecomposeScopeImplKt;

import functions.Function2;

public final class FullContentWrapper implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $drawerShape;
    public final boolean $dynamicItem;
    public final ChatUiState $haptic;
    public final String $isLoading;
    public final boolean $stateLabel;
    public final D0_2 $strings;
    public final z_2 backAction;
    public final ResendState callbackScope;
    public final LaunchResendReference dismissState;
    public final EnhancementSink headerState;
    public final String onRetry;
    public final S1_2 onSubmitOtp;
    public final A2_2 onVerifyOtp;
    public final ActionDispatcher3 onVerifyVoiceOtp;
    public final MultiActionRunnable scope;

    /**
     * The constructor order matches the OtpScaffold call in invoke, so the field order must match
     * that signature.
     */
    public FullContentWrapper(String isLoading, String onRetry, z_2 backAction, boolean drawerShape, boolean stateLabel, boolean dynamicItem, ChatUiState haptic, ResendState callbackScope, D0_2 strings, ActionDispatcher3 onVerifyVoiceOtp, EnhancementSink headerState, MultiActionRunnable scope, LaunchResendReference dismissState, S1_2 onSubmitOtp, A2_2 onVerifyOtp, int changed, int defaultFlags) {
        this.$isLoading = isLoading;
        this.onRetry = onRetry;
        this.backAction = backAction;
        this.$drawerShape = drawerShape;
        this.$stateLabel = stateLabel;
        this.$dynamicItem = dynamicItem;
        this.$haptic = haptic;
        this.callbackScope = callbackScope;
        this.$strings = strings;
        this.onVerifyVoiceOtp = onVerifyVoiceOtp;
        this.headerState = headerState;
        this.scope = scope;
        this.dismissState = dismissState;
        this.onSubmitOtp = onSubmitOtp;
        this.onVerifyOtp = onVerifyOtp;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Bit 1 is set before updating; a stored value of 6, for example, becomes 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Unlike the changed flags, the default flags get no bit 1 before updating.
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        LoginOtpScreenKt.OtpScaffold(this.$isLoading, this.onRetry, this.backAction, this.$drawerShape, this.$stateLabel, this.$dynamicItem, this.$haptic, this.callbackScope, this.$strings, this.onVerifyVoiceOtp, this.headerState, this.scope, this.dismissState, this.onSubmitOtp, this.onVerifyOtp, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
