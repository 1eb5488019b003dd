/*
 * Two-argument callback for renaming an archive entry. It takes the new name and an Integer id,
 * launches a RenameArchiveCoroutine with them in the view model's scope, then calls b() on the
 * navigator.
 */
package app.talravio.archive;

import androidx.lifecycle.ViewModelKt;

public final class RenameHandlerLambda implements nb.p_2 {
    public final TalravioArchiveListViewModel viewModel;
    public final c.b0_2 navigator;

    public RenameHandlerLambda(TalravioArchiveListViewModel talravioArchiveListViewModel, c.b0_2 screenNavigator) {
        this.viewModel = talravioArchiveListViewModel;
        this.navigator = screenNavigator;
    }

    @Override
    public final Object l(Object p0, Object p1) {
        String name = (String) p0;
        // Unboxing throws NullPointerException for a null p1, before the name is checked.
        int intValue = (Integer) p1;
        ob.l_2.f(name, "name");
        TalravioArchiveListViewModel talravioArchiveListViewModel = this.viewModel;
        Fb.e_2.c(ViewModelKt.getViewModelScope(talravioArchiveListViewModel), null, null, new RenameArchiveCoroutine(talravioArchiveListViewModel, name, intValue, null), 3);
        this.navigator.b();
        return Za.z_2.a;
    }
}
