package app.login.otp;

import kotlin.Unit;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.foundation.ScrollState;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.material.ScaffoldState;

import app.ui3.ChatUiState;

import app.ui.actions.ActionDispatcher3;

import app.compose.MultiActionRunnable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/**
 * Restartable-group lambda that re-runs OtpScaffold with all fifteen captured arguments plus the
 * two flag masks.
 */
public final class FullContentWrapper implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $drawerShape;
    public final boolean $dynamicItem;
    public final ChatUiState $haptic;
    public final String $isLoading;
    public final boolean $stateLabel;
    public final ScrollState $strings;
    public final FocusRequester backAction;
    public final ResendState callbackScope;
    public final LaunchResendReference dismissState;
    public final EnhancementSink headerState;
    public final String onRetry;
    public final ScaffoldState onSubmitOtp;
    public final SnackbarHostState onVerifyOtp;
    public final ActionDispatcher3 onVerifyVoiceOtp;
    public final MultiActionRunnable scope;

    /**
     * Parameter order differs from field declaration order; each value must go to the matching
     * field, since invoke passes them to OtpScaffold strictly in this constructor order.
     */
    public FullContentWrapper(String isLoading, String onRetry, FocusRequester backAction, boolean drawerShape, boolean stateLabel, boolean dynamicItem, ChatUiState haptic, ResendState callbackScope, ScrollState strings, ActionDispatcher3 onVerifyVoiceOtp, EnhancementSink headerState, MultiActionRunnable scope, LaunchResendReference dismissState, ScaffoldState onSubmitOtp, SnackbarHostState onVerifyOtp, int changed, int defaultFlags) {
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
        // Only the changed mask gets bit 0 set; the default mask goes through updateChangedFlags
        // without it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        // Fifteen positional arguments of mixed types; several share a type (three booleans, two
        // Strings), so a swap compiles silently and must be checked against OtpScaffold's order.
        LoginOtpScreenKt.OtpScaffold(this.$isLoading, this.onRetry, this.backAction, this.$drawerShape, this.$stateLabel, this.$dynamicItem, this.$haptic, this.callbackScope, this.$strings, this.onVerifyVoiceOtp, this.headerState, this.scope, this.dismissState, this.onSubmitOtp, this.onVerifyOtp, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
