/*
 * Handles a tap on the upload icon using shared state. When uploading is false, it logs an
 * upload-not-allowed event and shows a short message. When uploading is true, it logs the icon
 * tap, dismisses any current message and sets the upload dialog state to false.
 */
package app.ui.actions;

import android.content.Context;

import app.analytics.EventHandler;
import app.coroutines.internal.LaunchScope;
import app.request.params.ParamSpec;
import app.state3.MutableState;
import app.ui3.HelperFunctionKt;
import app.ui3.UiError;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import w3.A2_2;
import w3.s2_2;

public final class UploadIconAction implements Function0 {
    public final ArchiveListViewModel viewModel;
    public final LaunchScope scope;
    public final Context context;
    public final MutableState uploading;
    public final MutableState planState;
    public final MutableState premiumFlag;
    public final EventHandler analytics;
    public final A2_2 dialogHost;

    public UploadIconAction(ArchiveListViewModel viewModel, LaunchScope scope, Context context, A2_2 dialogHost, EventHandler analytics, MutableState uploading, MutableState planState, MutableState premiumFlag) {
        this.analytics = analytics;
        this.dialogHost = dialogHost;
        this.viewModel = viewModel;
        this.scope = scope;
        this.context = context;
        this.uploading = uploading;
        this.planState = planState;
        this.premiumFlag = premiumFlag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (!((Boolean) this.uploading.getValue()).booleanValue()) {
            // The first string resource is used only when the plan state is a UiError and the
            // premium flag is true; any other combination picks the second.
            boolean z = (this.planState.getValue() instanceof UiError) && ((Boolean) this.premiumFlag.getValue()).booleanValue();
            this.analytics.sendEvent(new ParamSpec("quanomex_upload_not_allowed", new Pair[]{new Pair("origin", "upload")}));
            String string = this.context.getString(z ? 2131690064 : 2131690065);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            HelperFunctionKt.showShortMessage(this.dialogHost, this.scope, string);
        } else {
            this.analytics.sendEvent(new ParamSpec("avaneagr_upload_icon", new Pair[0]));
            s2_2 currentMessage = this.dialogHost.a();
            // A missing current message is simply skipped, so the dialog state is set to false
            // either way.
            if (currentMessage != null) {
                currentMessage.dismiss();
            }
            this.viewModel.uploadDialogState.update(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
