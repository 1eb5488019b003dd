/*
 * Holds two click actions, chosen by the constructor used: the first sets kind 0 and the second
 * kind 1, and the same fields hold different types for each kind. Kind 0 sets its state to true,
 * hides the navigator and then launches a permission request for the stored permission array. Kind
 * 1 logs a convert-button event and cancels the given Cancellable if there is one. It then starts
 * an asynchronous speech check whose result goes to a callback built with the navigator.
 */
package app.gallery;

import app.events.EventHandler;
import app.request.params.ParamSpec;
import app.transport.PermissionLauncher;
import app.talravio.filecreation.CheckSpeechContinuation;
import app.talravio.filecreation.FileCreationViewModel;
import app.cancel.Cancellable;
import app.ui.download.SwitchingCallbackD;
import bottomsheet.ScreenNavigator;

public final class ActionRunnable implements nb.a_2 {
    public final int kind;
    public final ScreenNavigator navigator;
    /**
     * Holds a PermissionLauncher for kind 0 and an EventHandler for kind 1. In the same way,
     * permissions and state are a String array and a state object for kind 0, or a Cancellable and
     * a FileCreationViewModel for kind 1.
     */
    public final Object launcher;
    public final Object permissions;
    public final Object state;

    public ActionRunnable(ScreenNavigator navigator, PermissionLauncher launcher, String[] permissions, y3.p0_2 state) {
        kind = 0;
        this.navigator = navigator;
        this.launcher = launcher;
        this.permissions = permissions;
        this.state = state;
    }

    public ActionRunnable(EventHandler launcher, Cancellable permissions, FileCreationViewModel state, ScreenNavigator navigator) {
        kind = 1;
        this.launcher = launcher;
        this.permissions = permissions;
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        ScreenNavigator navigator = this.navigator;
        Object state = this.state;
        Object permissions = this.permissions;
        Object launcher = this.launcher;
        switch (this.kind) {
            case 0:
                {
                    Boolean trueValue = Boolean.TRUE;
                    ((y3.p0_2) state).setValue(trueValue);
                    // The flag is set and the navigator hidden before the request is launched.
                    navigator.hide();
                    ((PermissionLauncher) launcher).launch((String[]) permissions);
                    return Za.z_2.a;
                }
            default:
                {
                    ParamSpec spec = new ParamSpec("talravio_convert_button_step1");
                    ((EventHandler) launcher).handle(spec);
                    Cancellable cancellable = (Cancellable) permissions;
                    // A null Cancellable is allowed and simply skipped.
                    if (cancellable != null) {
                        cancellable.cancel();
                    }
                    FileCreationViewModel viewModel = (FileCreationViewModel) state;
                    // The speech text is read once here, so edits made after this point do not
                    // change the check that is started.
                    String value = (String) viewModel.speech.getValue();
                    // The callback gets kind 4 and the navigator; what it does with them lives in
                    // SwitchingCallbackD.
                    SwitchingCallbackD callback = new SwitchingCallbackD(viewModel, 4, navigator);
                    ob.l_2.f(value, "speech");
                    // Checks the entered speech in the view model's scope.
                    C5.a_2 scope = androidx.lifecycle.S_2.a(viewModel);
                    Mb.c_2 dispatcher = Fb.X_2.a;
                    Fb.e_2.c(scope, Mb.b_2.c, null, new CheckSpeechContinuation(viewModel, value, callback, null), 2);
                    return Za.z_2.a;
                }
        }
    }
}
