/*
 * Maps an integer kind to one of four composable calls and replays it with arguments captured at
 * construction. Generic subject, primary, secondary and handler fields are cast per kind to the
 * parameter types of the chosen composable, so a kind and its captured values must match. Each
 * branch adjusts the captured changed mask the same way before the call.
 */
package archive.detail;

import androidx.compose.ui.Modifier;
import app.archive.SearchScreenKt;
import app.talravio.detail.PlayerScreenKt;
import app.talravio.detail.PlayerUiState;
import app.palette.filter.ActionHandlerLambda;
import app.ratelimit.ui.VoiceConversationScreenKt;
import app.state3.Composer;
import app.state3.ComposerUtils;
import app.ui.download.ActionHandler;
import app.voice.model.RateLimitStatus;
import app.voice.model.Voice2VoiceConversationState;
import bottomsheet.ScreenNavigator;
import core.Function;
import core.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import palette.enhancement.start.ScreenActionLambda;

// Composable lambda that calls one of several composables, chosen by kind.
public final class DispatchingComposable implements Function2 {
   /**
    * Chooses the composable; 0, 1 and 2 have their own case and any other value runs the
    * conversation overlay.
    */
   public final int kind;
   /**
    * Generic slots whose meaning depends on kind: a modifier for kinds 0 and 1, a search string
    * for kind 2, and a conversation state otherwise.
    */
   public final Object subject;
   public final Object primary;
   public final Object secondary;
   /**
    * Fourth argument of the composable, cast per kind to an invoker, an action handler or a
    * Function0.
    */
   public final Function handler;
   /**
    * Changed mask captured with the arguments and adjusted on each replay.
    */
   public final int changed;

   /**
    * Parameter order differs from field order: changed comes first and kind second, followed by
    * handler, subject, primary and secondary.
    */
   public DispatchingComposable(int changed, int kind, Function handler, Object subject, Object primary, Object secondary) {
      this.kind = kind;
      this.subject = subject;
      this.primary = primary;
      this.secondary = secondary;
      this.handler = handler;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // ORs 1 into the captured mask in every branch; for example 4 becomes 5 before
         // updateChangedFlags.
         int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
         ResultAction resultAction = (ResultAction)this.primary;
         StartAction startAction = (StartAction)this.secondary;
         GeneralActionInvoker invoker = (GeneralActionInvoker)this.handler;
         // The modifier is passed first and the invoker fourth, matching ArchiveDetailNavigation's
         // parameter order.
         ArchiveDetailScreenKt.ArchiveDetailNavigation((Modifier)this.subject, resultAction, startAction, invoker, composer, updatedChanged);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
         PlayerUiState playerState = (PlayerUiState)this.primary;
         ScreenActionLambda screenAction = (ScreenActionLambda)this.secondary;
         ActionHandler actionHandler = (ActionHandler)this.handler;
         // The player state and screen action fill the middle two parameters of ButtonBar.
         PlayerScreenKt.ButtonBar((Modifier)this.subject, playerState, screenAction, actionHandler, composer, updatedChanged);
         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
         // For kind 2, primary and handler must both be Function0 and secondary a Function1, or
         // the casts throw.
         SearchScreenKt.searchToolbar((String)this.subject, (Function0)this.primary, (Function1)this.secondary, (Function0)this.handler, composer, updatedChanged);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
         ActionHandlerLambda actionHandler = (ActionHandlerLambda)this.handler;
         // The overlay takes the conversation state, rate-limit status and navigator from the
         // three generic slots, in that order.
         VoiceConversationScreenKt.ConversationOverlay((Voice2VoiceConversationState)this.subject, (RateLimitStatus)this.primary, (ScreenNavigator)this.secondary, actionHandler, composer, updatedChanged);
         return Unit.INSTANCE;
      }
      }
   }
}
