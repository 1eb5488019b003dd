package app.talravio.archive;

import androidx.compose.material.SnackbarHostState;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import app.analytics.EventHandler;
import androidx.compose.runtime.MutableState;

import app.ui3.ChatUiState;

import app.ui3.UiError;

import app.ui3.HelperFunctionKt;

import app.request.params.ParamSpec;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * FAB click handler: when not logged in it shows an error message and sends nothing.
 */
public final class FabVisibilityAction implements Function0 {
    public final SnackbarHostState snackbar;
    public final CoroutineScope scope;
    public final Context context;
    public final EventHandler prefs;
    public final TalravioArchiveListViewModel repo;
    public final MutableState isLoggedIn;
    public final MutableState loading;
    public final MutableState hasPremium;

    public FabVisibilityAction(
            SnackbarHostState snackbar,
            CoroutineScope scope,
            Context context,
            EventHandler prefs,
            TalravioArchiveListViewModel repo,
            MutableState isLoggedIn,
            MutableState loading,
            MutableState hasPremium) {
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
            // The premium-specific message is picked only when the state is UiError and hasPremium
            // is true; any other state gets the other message.
            int messageResId = (chatUiState instanceof UiError && ((Boolean) hasPremium.getValue()).booleanValue())
                    ? 2131690064
                    : 2131690065;

            String errorMsg = context.getString(messageResId);
            Intrinsics.checkNotNullExpressionValue(errorMsg, "getString(...)");
            HelperFunctionKt.showShortMessage(snackbar, scope, errorMsg);
            result = Unit.INSTANCE;
        } else {
            prefs.log(new ParamSpec("talravio_fab"));
            result = Unit.INSTANCE;
            // Unit is sent through rateLimiter as a bare signal; the event is logged first so it
            // is recorded even if the send is throttled.
            repo.rateLimiter.send(result);
        }

        return result;
    }
}
