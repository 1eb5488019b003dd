/*
 * A one-argument callback that handles the result of a bottom-sheet choice. It stores the chosen
 * value in the captured state, hands it to a view model, and then closes or navigates away from
 * the sheet. Selector 0 works with an ArchiveListViewModel and a title string. Every other
 * selector works with a TalravioArchiveListViewModel and an uploading item.
 */
package app.ui.actions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NameUploadLambda implements Function1 {
    /**
     * Written first in both branches; the default branch treats it as a MutableState2.
     */
    public final app.state3.MutableState state;
    public final int selector;
    public final ViewModel viewModel;
    public final bottomsheet.ScreenNavigator callbacks;

    /**
     * The constructor's second argument becomes callbacks, the third becomes state and the fourth
     * becomes selector, so argument order differs from field names.
     */
    public NameUploadLambda(ViewModel viewModel, bottomsheet.ScreenNavigator second, app.state3.MutableState third, int fourth) {
        this.selector = fourth;
        this.viewModel = viewModel;
        this.callbacks = second;
        this.state = third;
    }

    @Override
    public final Object invoke(Object arg) {
        String uri = null;
        switch (selector) {
            case 0: {
                String name = (String) arg;
                Intrinsics.checkNotNullParameter(name, "name");
                state.setValue(name);
                ArchiveListViewModel vm = (ArchiveListViewModel) viewModel;
                items.SelectedItem item = vm.getSelectedItem();
                // With no selected item the uri stays null, and the title update is still launched
                // with null.
                if (item != null) uri = item.id;
                coroutines.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(vm), null, null,
                        new UpdateTitleCoroutine(vm, name, uri, null), 3);
                // Navigates back right after launching the update, without waiting for the
                // coroutine.
                callbacks.navigateBack();
                return Unit.INSTANCE;
            }
            default: {
                uploads.UploadingItem item = (uploads.UploadingItem) arg;
                Intrinsics.checkNotNullParameter(item, "uploadingItem");
                ((app.state3.MutableState2) state).setValue(item);
                avashoarchive.TalravioArchiveAction.DeleteAction deleteAction = new avashoarchive.TalravioArchiveAction.DeleteAction(item);
                ((app.talravio.archive.TalravioArchiveListViewModel) viewModel).setSortOption(deleteAction);
                callbacks.close();
                return Unit.INSTANCE;
            }
        }
    }
}
