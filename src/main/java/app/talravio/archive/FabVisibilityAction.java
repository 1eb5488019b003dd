/*
 * Reacts to a tap: when the isLoggedIn state is false it shows a short snackbar error and returns,
 * otherwise it logs an analytics event and sends Unit through the view model's rateLimiter. All
 * three state holders are read with getValue when invoke runs, not at construction, so the branch
 * and message follow their current values.
 */
package app.talravio.archive;

import w3.A2_2;

import Kb.c_2;

import android.content.Context;

import analytics.EventHandler;

import app.state3.p0_2;

import app.ui3.ChatUiState;

import app.ui3.UiError;

import app.ui3.HelperFunctionKt;

import app.request.params.ParamSpec;

import Za.Unit;

import nb.Function0;

import ob.Intrinsics;

public final class FabVisibilityAction implements Function0 {
    public final A2_2 snackbar;
    public final c_2 scope;
    public final Context context;
    public final EventHandler prefs;
    public final TalravioArchiveListViewModel repo;
    public final p0_2 isLoggedIn;
    public final p0_2 loading;
    public final p0_2 hasPremium;

    public FabVisibilityAction(
            A2_2 snackbar,
            c_2 scope,
            Context context,
            EventHandler prefs,
            TalravioArchiveListViewModel repo,
            p0_2 isLoggedIn,
            p0_2 loading,
            p0_2 hasPremium) {
        this.snackbar = snackbar;
        this.scope = scope;
        this.context = context;
        this.prefs = prefs;
        this.repo = repo;
        this.isLoggedIn = isLoggedIn;
        this.loading = loading;
        this.hasPremium = hasPremium;
    }

    @Override
    public final Object invoke() {
        Unit result;
        if (!((Boolean) isLoggedIn.getValue()).booleanValue()) {
            ChatUiState chatUiState = (ChatUiState) loading.getValue();
            // The first message id is chosen only when the loading state is a UiError and
            // hasPremium is true; any other combination, such as premium with a non-error state,
            // uses the second id.
            int messageResId = (chatUiState instanceof UiError && ((Boolean) hasPremium.getValue()).booleanValue())
                    ? 2131690064
                    : 2131690065;

            String errorMsg = context.getString(messageResId);
            // The string is null-checked before it is passed to showShortMessage.
            Intrinsics.checkNotNullExpressionValue(errorMsg, "getString(...)");
            HelperFunctionKt.showShortMessage(snackbar, scope, errorMsg);
            result = Unit.INSTANCE;
        } else {
            prefs.log(new ParamSpec("talravio_fab"));
            result = Unit.INSTANCE;
            // result is assigned before the send, so the same Unit instance is both sent and
            // returned.
            repo.rateLimiter.send(result);
        }

        return result;
    }
}
