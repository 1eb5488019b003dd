/*
 * Maps an integer kind to one of seventeen no-argument actions or value suppliers on one captured
 * target. Branches cast the target to the type their kind expects, so a mismatched pairing throws
 * ClassCastException. Some kinds wrap the target in a runner for SafeClick.debounceClick, some run
 * it directly, and others return a value such as a rate limiter, loaded data, an animated float or
 * the list of background samples for the selected category.
 */
package archive.detail;

import analytics.AnalyticsEvent;
import animation.AnimatableValue;
import app.actions.MultiActionLambda;
import app.talravio.data.ProcessLifecycleOwnerProvider;
import app.editor.ActionRunner;
import app.home.ShareAppAction;
import app.jobs.ToggleAction;
import app.navigation2.ChatNavState;
import app.palette.background.PaletteChangeBackgroundStartViewModel;
import app.palette.changebackground.DownloadState;
import app.palette.changebackground.FetchState;
import app.palette.changebackground.ImageCategory;
import app.palette.changebackground.ImageSampleView;
import app.palette.changebackground.PaletteChangeBackgroundState;
import app.palette.changebackground.ViewModelLoadAction;
import app.palette.filter.ActionHandlerLambda;
import app.ui.actions.ActionDispatch;
import app.ui.actions.DispatchingLambda;
import app.ui.actions.IndexedActionRunner;
import app.ui.actions.IntentAndFileRunner;
import app.ui.actions.ShareItemRunner;
import app.ui.actions.ThreeFieldActionRunner;
import app.ui.download.SwitchingCallbackF;
import app.ui.screen2.PaletteStylizationViewModel;
import app.ui.stylization.ResultState;
import app.ui2.PermissionCheckHandler;
import app.ui3.SafeClick;
import app.utils.ratelimit.ChatMode;
import app.utils.ratelimit.RateLimiter;
import async.NoWhenBranchException;
import builders.ListBuilder;
import core.Unit;
import events.EventHandler;
import functions.Function0;
import internals.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import listing.CollectionHelpers;

// No-argument lambda whose result is chosen by kind.
public final class DispatchingSupplier implements Function0 {
   /**
    * Chooses the branch; kinds 0 to 15 have their own case and any other value falls to the
    * default.
    */
   public final int kind;
   /**
    * Target whose type each branch assumes through its cast.
    */
   public final Object target;

   public DispatchingSupplier(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         // Kinds 0, 1, 8, 9, 11 and 13 wrap the target in a runner with a fixed selector and
         // debounce it.
         SafeClick.debounceClick(new IntentAndFileRunner(1, (TextTrimAction)this.target));
         return Unit.INSTANCE;
      case 1:
         SafeClick.debounceClick(new DispatchingLambda(4, (ToggleAction)this.target));
         return Unit.INSTANCE;
      case 2: {
         // Logs a select_gif event with no parameters.
         AnalyticsEvent event = new AnalyticsEvent("select_gif", null);
         ((EventHandler)this.target).logEvent(event);
         return Unit.INSTANCE;
      }
      case 3:
         ((ShareAppAction)this.target).invoke();
         return Unit.INSTANCE;
      case 4:
         // Creates a new rate limiter for ChatMode.Talravio on every call, each with its own new
         // ProcessLifecycleOwnerProvider.
         return ((RateLimiter.RateLimiterFactory)this.target).create(ChatMode.Talravio, new ProcessLifecycleOwnerProvider());
      case 5:
         ((ShareItemRunner)this.target).invoke();
         return Unit.INSTANCE;
      case 6: {
         Boolean granted = Boolean.TRUE;
         ((PermissionCheckHandler)this.target).invoke(granted);
         return Unit.INSTANCE;
      }
      case 7:
         // Throws ClassCastException unless the initial state currently holds a Loaded result.
         return ((ResultState.Loaded)((PaletteStylizationViewModel)this.target).initialState.getValue()).data;
      case 8:
         SafeClick.debounceClick(new IndexedActionRunner(11, (ChatNavState)this.target));
         return Unit.INSTANCE;
      case 9:
         SafeClick.debounceClick(new ActionDispatch(13, (ViewModelLoadAction)this.target));
         return Unit.INSTANCE;
      case 10: {
         PaletteChangeBackgroundState state = (PaletteChangeBackgroundState)this.target;
         // Reads the selection state once, so all three checks below compare the same snapshot.
         FetchState selection = (FetchState)state.selectionState.getValue();
         int index;
         // Failed and fetching states show five placeholder samples.
         if (Intrinsics.areEqual(selection, FetchState.FailedState.INSTANCE)) {
            ImageCategory category = state.getSelectedCategory();
            ListBuilder builder = CollectionHelpers.newListBuilder();

            // Builds exactly five samples of the selected category, each with empty strings and
            // marked failed.
            for(index = 0; index < 5; ++index) {
               ImageSampleView sample = new ImageSampleView(category, "", "", "", "");
               sample.updateState(DownloadState.Failed.instance);
               builder.add(sample);
            }

            return CollectionHelpers.build(builder);
         }

         if (Intrinsics.areEqual(selection, FetchState.FetchingState.INSTANCE)) {
            ImageCategory category = state.getSelectedCategory();
            ListBuilder builder = CollectionHelpers.newListBuilder();

            // Builds the same five empty samples, marked downloading, while the fetch is in
            // progress.
            for(index = 0; index < 5; ++index) {
               ImageSampleView sample = new ImageSampleView(category, "", "", "", "");
               sample.updateState(DownloadState.Downloading.instance);
               builder.add(sample);
            }

            return CollectionHelpers.build(builder);
         } else {
            if (Intrinsics.areEqual(selection, FetchState.FetchedState.INSTANCE)) {
               ArrayList filtered = new ArrayList();
               // Keeps only palette items whose category is the same reference as the selected
               // one; an empty palette gives an empty list.
               Iterator iterator = ((Iterable)state.palette.getValue()).iterator();

               while(iterator.hasNext()) {
                  Object item = iterator.next();
                  if (((ImageSampleView)item).category == state.getSelectedCategory()) {
                     filtered.add(item);
                  }
               }

               return filtered;
            }

            // Any selection state other than failed, fetching or fetched throws.
            throw new NoWhenBranchException();
         }
      }
      case 11:
         SafeClick.debounceClick(new DispatchingLambda(16, (ActionHandlerLambda)this.target));
         return Unit.INSTANCE;
      case 12:
         // Unboxes the animated value as a Number and returns it as a float.
         return ((Number)((AnimatableValue)this.target).getValue()).floatValue();
      case 13:
         SafeClick.debounceClick(new MultiActionLambda(14, (ActionRunner)this.target));
         return Unit.INSTANCE;
      case 14:
         ((ThreeFieldActionRunner)this.target).invoke();
         return Unit.INSTANCE;
      case 15:
         ((PaletteChangeBackgroundStartViewModel)this.target).resetState();
         return Unit.INSTANCE;
      default:
         // Any kind above 15 or below 0 debounces the target itself as a SwitchingCallbackF.
         SafeClick.debounceClick((SwitchingCallbackF)this.target);
         return Unit.INSTANCE;
      }
   }
}
