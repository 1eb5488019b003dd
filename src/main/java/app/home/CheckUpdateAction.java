/*
 * Handles a check-for-update tap: logs an analytics event, starts a refresh of the update list in
 * the given scope, and then either shows a message or starts a new check. A message is shown when
 * the update state is Busy or pending work exists, Busy taking precedence. Otherwise the view
 * model enters its checking state, the updater sheet is shown and a check coroutine is launched in
 * the view model's own scope.
 */
package app.home;

import app.analytics.EventHandler;
import app.request.params.ParamSpec;
import app.home.state.HomeUiState;
import bottomsheet.ScreenNavigator;
import app.ui.actions.FileContentsAdapter;
import app.update.UpdateState;

import android.content.Context;

import w3.A2_2;
import w3.S1_2;

import app.state3.p0_2;

public final class CheckUpdateAction implements nb.a_2 {
   public final EventHandler analytics;
   public final Kb.c_2 scope;
   public final A2_2 navigation;
   public final Context context;
   public final HomeViewModel viewModel;
   public final ScreenNavigator updater;
   public final S1_2 repository;
   public final p0_2 updateState;
   public final p0_2 hasPending;

   public CheckUpdateAction(EventHandler analytics, Kb.c_2 scope, A2_2 navigation, Context context, HomeViewModel viewModel, ScreenNavigator updater, S1_2 repository, p0_2 updateState, p0_2 hasPending) {
      super();
      this.analytics = analytics;
      this.scope = scope;
      this.navigation = navigation;
      this.context = context;
      this.viewModel = viewModel;
      this.updater = updater;
      this.repository = repository;
      this.updateState = updateState;
      this.hasPending = hasPending;
   }

   @Override
   public final Object invoke() {
      ParamSpec event = new ParamSpec("check_update");
      this.analytics.logEvent(event);
      // The list refresh is launched before the state checks, so it runs even when a message is
      // shown instead of a new check.
      Fb.e_2.c(this.scope, null, null, new UpdateListCoroutine(this.repository, null), 3);
      Za.z_2 result;
      if(((UpdateState)this.updateState.getValue()) instanceof UpdateState.Busy) {
         FileContentsAdapter.showMessage(this.context, 2131690022, "getString(...)", this.navigation, this.scope);
         result = Za.z_2.a;
      } else if(((Boolean)this.hasPending.getValue()).booleanValue()) {
         FileContentsAdapter.showMessage(this.context, 2131690063, "getString(...)", this.navigation, this.scope);
         result = Za.z_2.a;
      } else {
         HomeUiState.CheckingUpdate state = HomeUiState.CheckingUpdate.INSTANCE;
         HomeViewModel model = this.viewModel;
         // The checking state is set before the sheet appears and before the check coroutine
         // starts.
         model.setUiState(state);
         this.updater.show();
         C5.a_2 viewModelScope = androidx.lifecycle.S_2.a(model);
         // Reads the dispatcher holder before the job is launched.
         Mb.c_2 dispatcher = Fb.X_2.a;
         Fb.e_2.c(viewModelScope, Mb.b_2.c, null, new CheckUpdateCoroutine(model, null), 2);
         result = Za.z_2.a;
      }

      return result;
   }
}
