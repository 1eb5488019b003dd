/*
 * Handles a record request in the archive list. When permissionState holds true it logs an event
 * carrying the current audio-record permission as "1" or "0", dismisses any visible snackbar and
 * submits true to the view model's rateLimiter. Otherwise it logs a not-allowed event and shows
 * one of two string resources as a short message. The three MutableState fields are read on each
 * invoke, so every call sees their current values.
 */
package app.ui.actions;

import android.content.Context;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.analytics.EventHandler;
import app.compat.PermissionUtils;
import app.request.params.ParamSpec;
import app.ui3.ChatUiState;
import app.ui3.HelperFunctionKt;
import app.ui3.UiError;

public final class RecordPermissionAction implements Function0 {
    public final EventHandler analytics;
    public final Context context;
    /**
     * Snackbar host used both to dismiss the current message and to show the not-allowed text.
     */
    public final SnackbarHostState dialogHolder;
    public final Kb.c_2 scope;
    public final MutableState permissionState;
    public final MutableState uploadState;
    public final MutableState premiumState;
    public final ArchiveListViewModel viewModel;

    public RecordPermissionAction(ArchiveListViewModel archiveListViewModel, Kb.c_2 scope, Context context, SnackbarHostState snackbarHostState, EventHandler eventHandler, MutableState permissionState, MutableState uploadState, MutableState premiumState) {
        this.analytics = eventHandler;
        this.context = context;
        this.dialogHolder = snackbarHostState;
        this.viewModel = archiveListViewModel;
        this.scope = scope;
        this.permissionState = permissionState;
        this.uploadState = uploadState;
        this.premiumState = premiumState;
    }

    @Override // Function0
    public final Object invoke() {
        boolean permissionGranted = ((Boolean) this.permissionState.getValue()).booleanValue();
        ArchiveListViewModel archiveListViewModel = this.viewModel;
        Context context = this.context;
        EventHandler eventHandler = this.analytics;
        SnackbarHostState snackbarHostState = this.dialogHolder;
        if (permissionGranted) {
            Intrinsics.checkNotNullParameter(context, "<this>");
            // Logs the real RECORD_AUDIO grant at this moment, apart from the permissionState flag
            // that chose this branch.
            Pair[] params = {new Pair("permission", PermissionUtils.hasPermission(context, "android.permission.RECORD_AUDIO") ? "1" : "0")};
            eventHandler.logEvent(new ParamSpec("quanomex_record_icon", params));
            SnackbarData currentSnackbarData = snackbarHostState.getCurrentSnackbarData();
            if (currentSnackbarData != null) {
                // Clears any message still showing, such as an earlier not-allowed notice, before
                // the request is submitted.
                currentSnackbarData.dismiss();
            }
            archiveListViewModel.rateLimiter.submit(Boolean.TRUE);
        } else {
            // The alternative message needs both a UiError upload state and a true premium flag;
            // either one alone keeps the default resource.
            boolean useAlternativeMessage = ((ChatUiState) this.uploadState.getValue()) instanceof UiError && ((Boolean) this.premiumState.getValue()).booleanValue();
            Pair[] params = {new Pair("origin", "record")};
            eventHandler.logEvent(new ParamSpec("quanomex_upload_not_allowed", params));
            int i = 2131690065;
            if (useAlternativeMessage) {
                i = 2131690064;
            }
            String string = context.getString(i);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            HelperFunctionKt.showShortMessage(snackbarHostState, this.scope, string);
        }
        return Unit.INSTANCE;
    }
}
