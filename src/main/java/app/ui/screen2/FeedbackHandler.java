/*
 * Handles a permission status. When E2.i_2.a returns true, the view model's current image path
 * goes to the image callback. Otherwise the status's boolean field chooses between setting a
 * denied toolbar state and dismissing the navigator, or showing a short message from a string
 * resource through the captured host and scope.
 */
package app.ui.screen2;

import android.content.Context;

import app.ui.actions.PairedLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import bottomsheet.ScreenNavigator;

import app.ui3.HelperFunctionKt;

import w3.A2_2;

public final class FeedbackHandler implements Function1 {
    public final PairedLambda onImageSelected;
    public final PaletteStylizationViewModel viewModel;
    public final ScreenNavigator analytics;
    public final A2_2 messenger;
    public final Kb.c_2 scope;
    public final Context context;

    public FeedbackHandler(PairedLambda pairedLambda, PaletteStylizationViewModel paletteStylizationViewModel, ScreenNavigator screenNavigator, A2_2 messageHost, Kb.c_2 coroutineScope, Context context) {
        this.onImageSelected = pairedLambda;
        this.viewModel = paletteStylizationViewModel;
        this.analytics = screenNavigator;
        this.messenger = messageHost;
        this.scope = coroutineScope;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String currentImagePath;
        E2.h_2 permissionStatus = (E2.h_2) obj;
        Intrinsics.checkNotNullParameter(permissionStatus, "it");
        if (E2.i_2.a(permissionStatus)) {
            currentImagePath = this.viewModel.getCurrentImagePath();
            // No current path is sent as the empty string, so the callback always gets a non-null
            // value.
            if (currentImagePath == null) {
                currentImagePath = "";
            }
            this.onImageSelected.invoke(currentImagePath);
        } else {
            // A status that fails the check above is assumed to be an E2.h_2.a_2; the cast depends
            // on that.
            boolean z = ((E2.h_2.a_2) permissionStatus).a;
            if (z) {
                this.viewModel.setToolbarState(StylizationEffect.FileAccessPermissionDenied.INSTANCE);
                this.analytics.dismiss();
            } else if (!z) {
                // The text is resolved from this resource id through the captured context each
                // time this branch runs.
                String string = this.context.getString(2131689816);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                HelperFunctionKt.showShortMessage(this.messenger, this.scope, string);
            }
        }
        return Unit.INSTANCE;
    }
}
