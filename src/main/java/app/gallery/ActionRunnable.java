package app.gallery;

import app.events.EventHandler;
import app.request.params.ParamSpec;
import app.transport.PermissionLauncher;
import app.talravio.filecreation.CheckSpeechContinuation;
import app.talravio.filecreation.FileCreationViewModel;
import app.cancel.Cancellable;
import app.ui.download.SwitchingCallbackD;
import bottomsheet.ViraBottomSheetState;

/**
 * Two actions behind one type: kind 0 launches a permission request, kind 1 starts the speech
 * check; field meanings depend on the constructor used.
 */
public final class ActionRunnable implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ViraBottomSheetState navigator;
    public final Object launcher;
    public final Object permissions;
    public final Object state;

    public ActionRunnable(ViraBottomSheetState navigator, PermissionLauncher launcher, String[] permissions, androidx.compose.runtime.MutableState state) {
        kind = 0;
        this.navigator = navigator;
        this.launcher = launcher;
        this.permissions = permissions;
        this.state = state;
    }

    public ActionRunnable(EventHandler launcher, Cancellable permissions, FileCreationViewModel state, ViraBottomSheetState navigator) {
        kind = 1;
        this.launcher = launcher;
        this.permissions = permissions;
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        ViraBottomSheetState navigator = this.navigator;
        Object state = this.state;
        Object permissions = this.permissions;
        Object launcher = this.launcher;
        switch (this.kind) {
            case 0:
                {
                    Boolean trueValue = Boolean.TRUE;
                    ((androidx.compose.runtime.MutableState) state).setValue(trueValue);
                    navigator.hide();
                    ((PermissionLauncher) launcher).launch((String[]) permissions);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    ParamSpec spec = new ParamSpec("talravio_convert_button_step1");
                    ((EventHandler) launcher).handle(spec);
                    // The cancellable may be null; any previous job is cancelled before a new
                    // check starts.
                    Cancellable cancellable = (Cancellable) permissions;
                    if (cancellable != null) {
                        cancellable.cancel();
                    }
                    FileCreationViewModel viewModel = (FileCreationViewModel) state;
                    String value = (String) viewModel.speech.getValue();
                    SwitchingCallbackD callback = new SwitchingCallbackD(viewModel, 4, navigator);
                    // A null speech value fails here, before any coroutine is launched.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "speech");
                    // Checks the entered speech in the view model's scope.
                    kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckSpeechContinuation(viewModel, value, callback, null));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
