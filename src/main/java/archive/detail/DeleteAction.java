/*
 * Runs the delete step for the archive detail screen in a fixed order. It logs quanomex_delete,
 * calls b() on sheetState and then calls onDeleted. Last, it starts a DeleteCoroutine through
 * Fb.e_2.c on the object that androidx.lifecycle.S_2.a returns for the view model.
 */
package archive.detail;

import app.analytics.EventHandler;

import app.request.params.ParamSpec;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DeleteAction implements Function0 {
   public final EventHandler analytics;
   public final c.b0_2 sheetState;
   public final DeletedCallback onDeleted;
   public final ArchiveDetailViewModel viewModel;

   public DeleteAction(EventHandler analytics, c.b0_2 sheetState, DeletedCallback onDeleted, ArchiveDetailViewModel viewModel) {
      this.analytics = analytics;
      this.sheetState = sheetState;
      this.onDeleted = onDeleted;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      ParamSpec event = new ParamSpec("quanomex_delete");
      this.analytics.log(event);
      this.sheetState.b();
      this.onDeleted.invoke();
      ArchiveDetailViewModel viewModel = this.viewModel;
      // The id is read from idState once, at click time, and handed to the DeleteCoroutine, so a
      // later change to idState does not change which id this call deletes.
      String id = (String) viewModel.idState.getValue();
      Fb.e_2.c(androidx.lifecycle.S_2.a(viewModel), null, null, new DeleteCoroutine(viewModel, id, null), 3);
      return Unit.INSTANCE;
   }
}
