/*
 * Holds six untyped slots whose meaning depends on kind, and each branch casts them to what it
 * needs. Kind 0 copies text: it logs quanomex_copy, hands the view model's current text to the
 * q0_2 in second, and shows a short snackbar. Any other kind handles an EnhancementResult.Saved.
 * Its choice either starts DiscardCoroutine, deletes the saved file and calls fourth, or calls
 * fifth with false. Both paths then trigger the view model's dismissSignal and call b() on sixth.
 */
package archive.detail;

import android.content.Context;

import app.analytics.EventHandler;

import app.request.params.ParamSpec;

import app.palette.enhancement.DiscardCoroutine;

import app.palette.enhancement.EnhancementResult;

import palette.enhancement.start.PaletteEnhancementViewModel;

import app.ui.util.Snackbars;

import java.io.File;

import k4.q0_2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import w3.A2_2;

public final class DownloadLauncher implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;

   public DownloadLauncher(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
   }

   @Override
   public final Object invoke() {
      Object sixth = this.sixth;
      Object fourth = this.fourth;
      Object fifth = this.fifth;
      Object second = this.second;
      Object first = this.first;
      switch (this.kind) {
         case 0: {
            ParamSpec event = new ParamSpec("quanomex_copy");
            ((EventHandler) first).log(event);
            // The text is read from the view model in third at click time, so the copy matches the
            // current textState value.
            s4.b_2 copiedText = new s4.b_2(6, (String) ((ArchiveDetailViewModel) this.third).textState.getValue(), null);
            ((q0_2) second).c(copiedText);
            // The snackbar message comes from the Context in sixth through a string resource id,
            // and it is shown with the A2_2 in fourth and the scope in fifth.
            String message = ((Context) sixth).getString(2131689922);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            Kb.c_2 scope = (Kb.c_2) fifth;
            Snackbars.showShortMessage((A2_2) fourth, scope, message);
            return Unit.INSTANCE;
         }
         default: {
            EnhancementResult result = (EnhancementResult) first;
            // first must be EnhancementResult.Saved or this cast throws; ordinal 0 takes the
            // discard path, ordinal 1 the keep path, and any later ordinal throws Fb.u_2.
            int ordinal = ((EnhancementResult.Saved) result).choice.ordinal();
            PaletteEnhancementViewModel viewModel = (PaletteEnhancementViewModel) second;
            if (ordinal != 0) {
               if (ordinal != 1) {
                  throw new Fb.u_2();
               }
               Boolean keep = Boolean.FALSE;
               ((Function1) fifth).invoke(keep);
            } else {
               C5.a_2 scope = androidx.lifecycle.S_2.a(viewModel);
               Mb.c_2 dispatcher = Fb.X_2.a;
               // The discard coroutine is started before the file is deleted; File.delete itself
               // runs on the calling thread.
               Fb.e_2.c(scope, Mb.b_2.c, null, new DiscardCoroutine(viewModel, null), 2);
               // A Throwable from the delete is caught and turned into a failure value, and a
               // false return is not checked, so fourth runs whether or not the file went away.
               try {
                  new File(((EnhancementResult.Saved) result).path).delete();
               } catch (Throwable e) {
                  ResultKt.createFailure(e);
               }
               ((Function0) fourth).invoke();
            }
            // These two calls follow both the discard path and the keep path.
            viewModel.dismissSignal.trigger();
            ((c.b0_2) sixth).b();
            return Unit.INSTANCE;
         }
      }
   }
}
