/*
 * Takes a file id and a new title. It launches an UpdateTitleContinuation on the IO dispatcher in
 * the view model's scope, then hides the bottom sheet.
 */
package app.melririx.archive;

import bottomsheet.ViraBottomSheetState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TitleUpdater implements Function2 {
    public final MelririxArchiveListViewModel viewModel;
    public final ViraBottomSheetState callback;

    public TitleUpdater(MelririxArchiveListViewModel viewModel, ViraBottomSheetState callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object fileId, Object title) {
        int fileIdInt = (Integer) fileId;
        String titleStr = (String) title;
        // A null title throws before anything is launched or hidden.
        Intrinsics.checkNotNullParameter(titleStr, "title");

        MelririxArchiveListViewModel parent = this.viewModel;
        // launch returns at once, so the sheet hides without waiting for the update; the coroutine
        // runs in viewModelScope and is cancelled when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(parent),
                kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new UpdateTitleContinuation(parent, titleStr, fileIdInt, null)
        );

        this.callback.hide();
        return Unit.INSTANCE;
    }
}
