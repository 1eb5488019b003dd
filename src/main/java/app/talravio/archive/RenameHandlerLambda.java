package app.talravio.archive;

import androidx.lifecycle.ViewModelKt;

/**
 * Rename callback: starts the rename in the view model scope and closes the navigator without
 * waiting for it.
 */
public final class RenameHandlerLambda implements kotlin.jvm.functions.Function2 {
    public final TalravioArchiveListViewModel viewModel;
    public final bottomsheet.ViraBottomSheetState navigator;

    public RenameHandlerLambda(TalravioArchiveListViewModel talravioArchiveListViewModel, bottomsheet.ViraBottomSheetState screenNavigator) {
        this.viewModel = talravioArchiveListViewModel;
        this.navigator = screenNavigator;
    }

    @Override
    public final Object l(Object p0, Object p1) {
        String name = (String) p0;
        int intValue = (Integer) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        TalravioArchiveListViewModel talravioArchiveListViewModel = this.viewModel;
        // The final 3 marks the context and start arguments as defaults, so the coroutine starts
        // at once on the scope's context.
        kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(talravioArchiveListViewModel), null, null, new RenameArchiveCoroutine(talravioArchiveListViewModel, name, intValue, null), 3, null);
        this.navigator.hide();
        return kotlin.Unit.INSTANCE;
    }
}
