/*
 * A no-argument action that submits an update built from the currently selected item's title. It
 * then navigates back and shows a short message.
 */
package app.ui.actions;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import messages.MessageHost;

public final class ShowNotice implements Function0 {
    public final updates.UpdateRepository repository;
    public final ArchiveListViewModel viewModel;
    /**
     * Used only to look up the message string, despite holding a Context.
     */
    public final Context message;
    public final MessageHost notifier;
    public final scopes.UiScope remoteContext;
    public final bottomsheet.ScreenNavigator finisher;

    public ShowNotice(updates.UpdateRepository repository,
                      ArchiveListViewModel viewModel,
                      bottomsheet.ScreenNavigator finisher,
                      MessageHost notifier,
                      scopes.UiScope remoteContext,
                      Context message) {
        this.repository = repository;
        this.viewModel = viewModel;
        this.finisher = finisher;
        this.notifier = notifier;
        this.remoteContext = remoteContext;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        updates.UpdateRepository ur = repository;
        ArchiveListViewModel viewModel = this.viewModel;
        bottomsheet.ScreenNavigator screenNavigator = this.finisher;
        MessageHost notifier = this.notifier;
        scopes.UiScope remoteContext = this.remoteContext;
        Context message = this.message;

        items.SelectedItem item = viewModel.getSelectedItem();
        // Both a missing selected item and a null name fall back to an empty title, so an update
        // is always submitted.
        String selectedTitle = item != null ? item.name : null;
        if (selectedTitle == null) selectedTitle = "";
        itemupdates.ItemUpdate update = new itemupdates.ItemUpdate(6, selectedTitle, null);
        ur.submit(update);
        // Navigation back happens before the message is shown, and the message is posted through
        // the notifier in the remote UI scope.
        screenNavigator.navigateBack();
        String clipboardText = message.getString(2131689922);
        Intrinsics.checkNotNullExpressionValue(clipboardText, "getString(...)");
        uikit.Messages.show(notifier, remoteContext, clipboardText);
        return Unit.INSTANCE;
    }
}
