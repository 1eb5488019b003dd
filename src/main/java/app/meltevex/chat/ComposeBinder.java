/*
 * Holds the six arguments for VoiceComposables.VoiceScreen plus a changed mask, and replays that
 * call with whatever composer it is handed, returning Unit.a. The Integer second argument is only
 * cast and null-checked through getClass, so the caller's own value never reaches the call.
 */
package app.meltevex.chat;

import Za.Unit;
import nb.Function2;

public final class ComposeBinder implements Function2 {
    public final app.config.ui.ConfigViewModel colors;
    public final N.Dimensions dimensions;
    public final int flags;
    public final LoginOtpViewModel screenState;
    public final S.NavigateAction shape;
    public final UploadStatus typography;
    public final ChatViewModel viewModel;

    public ComposeBinder(ChatViewModel chatViewModel, app.config.ui.ConfigViewModel configViewModel, N.Dimensions dimensions, S.NavigateAction navigateAction, UploadStatus uploadStatus, LoginOtpViewModel loginOtpViewModel, int flags) {
        this.viewModel = chatViewModel;
        this.colors = configViewModel;
        this.dimensions = dimensions;
        this.shape = navigateAction;
        this.typography = uploadStatus;
        this.screenState = loginOtpViewModel;
        this.flags = flags;
    }

    @Override // nb.Function2
    public final Object l(Object composerObject, Object changedObject) {
        y3.k_2 composer = (y3.k_2) composerObject;
        ((Integer) changedObject).getClass();
        // The stored flags get bit 0 forced on before going through y3.t_2.a. For example, flags 4
        // becomes 4 | 1 = 5, and flags 5 stays 5.
        int changed = y3.t_2.a(this.flags | 1);
        VoiceComposables.VoiceScreen(this.viewModel, this.colors, this.dimensions, this.shape, this.typography, this.screenState, composer, changed);
        return Unit.a;
    }
}
