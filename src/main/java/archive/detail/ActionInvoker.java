/*
 * A no-argument callback whose kind, fixed at construction, picks one of fourteen branches to run
 * against the single target, which must be of the type that branch casts to. Most branches have
 * only side effects and return Unit: they invoke a handler, set a state value, send an event or
 * post a click through SafeClick.debounceClick. Kinds 2, 7 and 8 return a value instead: the
 * enhancement view model's state field, the current web view content, or an Rb.a_2 passed to
 * A4.l_2.u together with the target bytes.
 */
package archive.detail;

import android.content.SharedPreferences;

import app.ui.screen.VoicePlayer;

import app.utils.ratelimit.RateLimitedSender;

import app.palette.editor.EditorAction;

import app.palette.editor.EditorEventHandler;

import palette.enhancement.start.PaletteEnhancementViewModel;

import app.palette.events.EditorEvent;

import app.ui2.PaletteRemoveObjectStartViewModel;

import app.palette.selection.SelectionHandler;

import app.ui.download.MenuActionHandler;

import app.ui.common.DeferredAction;

import archive.detail.MenuAction;

import app.ui.rating.RatingPrompt;

import app.ui.shared.CloseAction;

import app.ui.shared.PlayerAction;

import app.ui3.SafeClick;

import app.webview.WebViewContent;

import app.webview.WebViewState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.state3.p0_2;

public final class ActionInvoker implements Function0 {
   public final int kind;
   public final Object target;

   public ActionInvoker(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // Any kind outside 0 to 12 falls to default, which treats target as a MenuAction.
      switch (this.kind) {
         case 0: {
            ((MenuActionHandler) this.target).invoke();
            return Unit.INSTANCE;
         }
         case 1:
            ((F5.k_2) this.target).r();
            return Unit.INSTANCE;
         case 2:
            // Returns the state field as it is, without reading a value out of it.
            return ((PaletteEnhancementViewModel) this.target).stateHolder.state;
         case 3: {
            ((CloseAction) this.target).invoke();
            return Unit.INSTANCE;
         }
         case 4: {
            Boolean shown = Boolean.TRUE;
            ((p0_2) this.target).setValue(shown);
            return Unit.INSTANCE;
         }
         case 5:
            // The SelectionHandler is wrapped in DeferredAction with kind 3 and handed to
            // SafeClick.debounceClick instead of being run directly.
            SafeClick.debounceClick(new DeferredAction(3, (SelectionHandler) this.target));
            return Unit.INSTANCE;
         case 6: {
            PaletteRemoveObjectStartViewModel viewModel = (PaletteRemoveObjectStartViewModel) this.target;
            Boolean hidden = Boolean.FALSE;
            viewModel.showTooltip.setValue(hidden);
            // The in-memory flag is cleared first and then persisted as false under
            // showRemoveObjectTutorialTooltip; apply() writes asynchronously, so the current
            // screen relies on the in-memory value.
            SharedPreferences.Editor editor = viewModel.preferences.edit();
            editor.putBoolean("showRemoveObjectTutorialTooltip", false);
            editor.apply();
            return Unit.INSTANCE;
         }
         case 7:
            // Reads contentState's current value and casts it to WebViewContent; a value of any
            // other type fails here.
            return (WebViewContent) ((WebViewState) this.target).contentState.getValue();
         case 8: {
            Rb.a_2 buffer = new Rb.a_2();
            A4.l_2.u(buffer, (byte[]) this.target);
            return buffer;
         }
         case 9: {
            EditorEvent.Close event = EditorEvent.Close.INSTANCE;
            ((EditorEventHandler) this.target).invoke(event);
            return Unit.INSTANCE;
         }
         case 10:
            ((EditorAction) this.target).run();
            return Unit.INSTANCE;
         case 11: {
            // The same Unit is sent on the rating prompt's events and then returned.
            RateLimitedSender<Unit> events = ((RatingPrompt) this.target).events;
            Unit unit = Unit.INSTANCE;
            events.send(unit);
            return unit;
         }
         case 12:
            // PlayerAction with kind 22 wraps the VoicePlayer and goes through
            // SafeClick.debounceClick.
            SafeClick.debounceClick(new PlayerAction(22, (VoicePlayer) this.target));
            return Unit.INSTANCE;
         default: {
            ((MenuAction) this.target).invoke();
            return Unit.INSTANCE;
         }
      }
   }
}
