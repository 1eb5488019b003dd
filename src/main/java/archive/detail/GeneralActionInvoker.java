/*
 * A Function0 that dispatches on kind to one of eighteen behaviours, each applied to the single
 * target cast to that branch's type. Many branches invoke a handler, call one method on the
 * target, or post a click through SafeClick.debounceClick. Others return a value: a feature check
 * result, the target itself, a clamped progress fraction, a formatted chat state, or a slice of a
 * grid page's items. Branches that return Unit have side effects only.
 */
package archive.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.chat.ChatActions;

import app.chat.ChatScreenViewModel;

import app.chat.format.MessageFormatter;

import app.chat.model.ChatState;

import app.core.Feature;

import app.core.FeatureGate;

import app.palette.options.EnhancementCallback;

import app.ui.actions.ActionItem;

import app.ui.actions.ClickAction;

import app.ui.common.DeferredCall;

import app.ui.dialog.DialogAction;

import app.ui.grid.GridPage;

import app.ui.sheet.SheetAction;

import app.ui.sheet.SheetController;

import app.ui.shared.BackAction;

import app.ui.shared.ConfirmAction;

import app.ui.tasks.ClickTask;

import app.ui.toolbar.ToolbarAction;

import app.ui3.SafeClick;

import java.util.List;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralActionInvoker implements Function0 {
   public final int kind;
   public final Object target;

   public GeneralActionInvoker(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int maxIndex = 14;
      Object target = this.target;
      switch (this.kind) {
         case 0: {
            ArchiveDetailViewModel viewModel = (ArchiveDetailViewModel) target;
            // Reloads with whatever id idState holds at call time.
            viewModel.load((String) viewModel.idState.getValue());
            return Unit.INSTANCE;
         }
         case 1: {
            Feature feature = Feature.PaletteEnhancement;
            EnhancementCallback callback = new EnhancementCallback(0);
            // The checker's result is returned as is, and a new EnhancementCallback with 0 is
            // built on every call.
            return ((FeatureGate.Checker) target).check(feature, callback);
         }
         case 2: {
            ((DialogAction) target).invoke();
            return Unit.INSTANCE;
         }
         case 3: {
            Context context = (Context) target;
            try {
               Intrinsics.checkNotNullParameter(context, "context");
               // A SENDTO intent with a mailto: URI built from a string resource; any Throwable,
               // such as the exception startActivity throws when no activity handles the intent,
               // is caught and turned into a failure value, so invoke does not throw here.
               Intent intent = new Intent("android.intent.action.SENDTO");
               intent.setData(Uri.parse("mailto:" + context.getString(2131689717)));
               context.startActivity(intent);
               Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
               ResultKt.createFailure(e);
            }
            return Unit.INSTANCE;
         }
         case 4:
            ((SheetController) target).dismiss();
            return Unit.INSTANCE;
         case 5: {
            ((SheetAction) target).invoke();
            return Unit.INSTANCE;
         }
         case 6: {
            ((F5.O_2) target).s();
            return Unit.INSTANCE;
         }
         case 7:
            SafeClick.debounceClick((ClickTask) target);
            return Unit.INSTANCE;
         case 8:
            // Returns target unchanged, cast to io.ktor.utils.io.d_2.
            return (io.ktor.utils.io.d_2) target;
         case 9: {
            // Fraction of the way between the current and the target anchor, clamped to [0, 1].
            c.n_2 state = (c.n_2) target;
            float start = state.e().d(state.f.getValue());
            float distance = state.e().d(state.h.getValue()) - start;
            float absDistance = Math.abs(distance);
            boolean isNaN = Float.isNaN(absDistance);
            float progress = 1.0F;
            // If the distance is NaN or at most 1e-06 in size, the two end values count as equal
            // and progress stays 1, which avoids dividing by almost zero.
            if (!isNaN && absDistance > 1e-06F) {
               // Example: a start of 10, an other end of 110 and g() of 35 give (35 - 10) / 100 =
               // 0.25. Any result below 1e-06, negatives included, snaps to 0, and any result
               // above 0.999999 stays 1.
               float fraction = (state.g() - start) / distance;
               if (fraction < 1e-06F) {
                  progress = 0.0F;
               } else if (!(fraction > 0.999999F)) {
                  progress = fraction;
               }
            }
            return progress;
         }
         case 10: {
            ((BackAction) target).invoke();
            return Unit.INSTANCE;
         }
         case 11:
            // DeferredCall with kind 9 wraps the ChatActions and goes through
            // SafeClick.debounceClick.
            SafeClick.debounceClick(new DeferredCall(9, (ChatActions) target));
            return Unit.INSTANCE;
         case 12:
            // Reads the chat view model's current state, casts it to ChatState and returns what
            // MessageFormatter.format makes of it.
            return MessageFormatter.format((ChatState) ((ChatScreenViewModel) target).stateHolder.state.getValue());
         case 13:
            SafeClick.debounceClick((ClickAction) target);
            return Unit.INSTANCE;
         case 14: {
            GridPage page = (GridPage) target;
            List items;
            // Takes indices 7 to 13 of the page's items. A list of 10 gives subList(7, 10), three
            // items; a list of 20 is capped at subList(7, 14); exactly 7 gives an empty sublist.
            // Fewer than 7 returns ab.v_2.a instead, which avoids an out-of-range subList.
            if (page.items().size() < 7) {
               items = ab.v_2.a;
            } else {
               int end = page.items().size() < 14 ? page.items().size() : maxIndex;
               items = page.items().subList(7, end);
            }
            return items;
         }
         case 15: {
            ((ActionItem) target).invoke();
            return Unit.INSTANCE;
         }
         case 16:
            // IndexedAction with kind 14 wraps the ConfirmAction and goes through
            // SafeClick.debounceClick.
            SafeClick.debounceClick(new IndexedAction(14, (ConfirmAction) target));
            return Unit.INSTANCE;
         default: {
            ((ToolbarAction) target).invoke();
            return Unit.INSTANCE;
         }
      }
   }
}
