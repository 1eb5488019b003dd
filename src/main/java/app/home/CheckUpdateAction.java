package app.home;

import app.analytics.EventHandler;
import app.request.params.ParamSpec;
import app.home.state.HomeUiState;
import bottomsheet.ViraBottomSheetState;
import app.ui.actions.FileContentsAdapter;
import app.update.UpdateState;

import android.content.Context;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.material.ScaffoldState;

import androidx.compose.runtime.MutableState;

public final class CheckUpdateAction implements kotlin.jvm.functions.Function0 {
   public final EventHandler analytics;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final SnackbarHostState navigation;
   public final Context context;
   public final HomeViewModel viewModel;
   public final ViraBottomSheetState updater;
   public final ScaffoldState repository;
   public final MutableState updateState;
   public final MutableState hasPending;

   public CheckUpdateAction(EventHandler analytics, kotlinx.coroutines.CoroutineScope scope, SnackbarHostState navigation, Context context, HomeViewModel viewModel, ViraBottomSheetState updater, ScaffoldState repository, MutableState updateState, MutableState hasPending) {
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
      // The list refresh always starts, even when one of the checks below then stops the update
      // check.
      kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateListCoroutine(this.repository, null));
      kotlin.Unit result;
      // Shows a message and stops if an update is already busy; otherwise does the same for a
      // pending update, and only then starts a new check.
      if(((UpdateState)this.updateState.getValue()) instanceof UpdateState.Busy) {
         FileContentsAdapter.showMessage(this.context, 2131690022, "getString(...)", this.navigation, this.scope);
         result = kotlin.Unit.INSTANCE;
      } else if(((Boolean)this.hasPending.getValue()).booleanValue()) {
         FileContentsAdapter.showMessage(this.context, 2131690063, "getString(...)", this.navigation, this.scope);
         result = kotlin.Unit.INSTANCE;
      } else {
         HomeUiState.CheckingUpdate state = HomeUiState.CheckingUpdate.INSTANCE;
         HomeViewModel model = this.viewModel;
         // The UI state is set to checking before the sheet is shown, so the sheet opens in that
         // state.
         model.setUiState(state);
         this.updater.show();
         kotlinx.coroutines.CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(model);
         // Reads the dispatcher holder before the job is launched.
         kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
         // The check runs in the view model's scope on this dispatcher, so it lives as long as the
         // model and not the caller's scope.
         kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckUpdateCoroutine(model, null));
         result = kotlin.Unit.INSTANCE;
      }

      return result;
   }
}
