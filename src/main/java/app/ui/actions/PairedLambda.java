/*
 * A one-argument callback that takes a string and, by selector, either starts an upload or saves a
 * stylized file. Selector 0 stores the text, reads the Uri state, queues the upload on IoScheduler
 * in the view model's scope and navigates back. Any other selector saves the file at the given
 * path through the view model's data store and shows a message when the save succeeds. The three
 * generic fields change meaning with the selector.
 */
package app.ui.actions;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import messages.MessageHost;

public final class PairedLambda implements Function1 {
    public final int selector;
    /**
     * For selector 0 this is a ScreenNavigator; for the others it is a MessageHost.
     */
    public final Object first;
    /**
     * For selector 0 this is the text state; for the others it is a UiScope.
     */
    public final Object second;
    /**
     * For selector 0 this is a Uri state; for the others it is a Context used to look up the
     * message string.
     */
    public final Object third;
    public final ViewModel viewModel;

    public PairedLambda(ViewModel viewModel, Object first, Object second, Object third, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        ViewModel viewModel = this.viewModel;
        int s = selector;
        // The argument is cast to String before the switch, so a non-String fails in every case.
        String it = (String) arg;

        switch (s) {
            case 0: {
                Intrinsics.checkNotNullParameter(it, "it");
                app.state3.MutableState state = (app.state3.MutableState) second;
                state.setValue(it);
                // The Uri is read when the callback runs, not when the callback is built, and it
                // may be null.
                Uri uri = (Uri) ((app.state3.MutableState) third).getValue();
                ArchiveListViewModel vm = (ArchiveListViewModel) viewModel;
                coroutines.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(vm), scheduling.IoScheduler.INSTANCE, null,
                        new FileUploadEnqueuer(uri, vm, it, null), 2);
                ((bottomsheet.ScreenNavigator) first).navigateBack();
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(it, "it");
                stylization.PaletteStylizationViewModel vm = (stylization.PaletteStylizationViewModel) viewModel;
                File file = new File(it);
                String name = fileutils.FileNames.nameOf(file);
                // Saves under the given path with a display name taken from the File; a failure is
                // handed to a ValueChangeHandler with selector 7.
                app.files.SaveResult result = vm.dataStore.save(it, name)
                        .onFailure(new app.melririx.newaudio.ValueChangeHandler(7, vm));
                // Both success checks test the same result, so on success the state emission
                // always happens before the message is shown.
                if (result.isSuccess()) vm.fileSaveState.emit();
                if (result.isSuccess()) {
                    String message = ((Context) third).getString(2131690017);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    uikit.Messages.show((MessageHost) first, (scopes.UiScope) second, message);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
