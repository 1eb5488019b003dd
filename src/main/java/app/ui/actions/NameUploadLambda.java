package app.ui.actions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import bottomsheet.ViraBottomSheetState;

/**
 * Selector 0 renames the selected item; any other value treats the argument as an uploading item
 * to delete.
 */
public final class NameUploadLambda implements Function1 {
    public final androidx.compose.runtime.MutableState state;
    public final int selector;
    public final ViewModel viewModel;
    public final ViraBottomSheetState callbacks;

    public NameUploadLambda(ViewModel viewModel, ViraBottomSheetState second, androidx.compose.runtime.MutableState third, int fourth) {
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
                // With no selected item the id passed on stays null.
                if (item != null) uri = item.id;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateTitleCoroutine(vm, name, uri, null));
                callbacks.hide();
                return Unit.INSTANCE;
            }
            default: {
                uploads.UploadingItem item = (uploads.UploadingItem) arg;
                Intrinsics.checkNotNullParameter(item, "uploadingItem");
                ((app.state3.MutableState2) state).setValue(item);
                avashoarchive.TalravioArchiveAction.DeleteAction deleteAction = new avashoarchive.TalravioArchiveAction.DeleteAction(item);
                ((app.talravio.archive.TalravioArchiveListViewModel) viewModel).setSortOption(deleteAction);
                callbacks.hide();
                return Unit.INSTANCE;
            }
        }
    }
}
