/*
 * Replays one of two composables with a modifier, two actions and a changed mask captured at
 * construction. Each constructor fixes the kind: the first sets 0 for the archive detail button
 * row, the second sets 1 for the conversation header. The actions are stored as Function0 and cast
 * back to their concrete types in invoke, so kind and action types stay paired only through the
 * constructor used.
 */
package archive.detail;

import androidx.compose.ui.Modifier;
import app.meltevex.chat.NavigateAction;
import app.conversation.ui.ConversationScreens;
import app.navigation2.ChatNavState;
import app.state3.Composer;
import app.state3.ComposerUtils;
import core.Unit;
import functions.Function0;
import functions.Function2;

// Composable lambda for either the detail button row (kind 0) or the conversation header.
public final class PreviewComposable implements Function2 {
   /**
    * Set only by the constructor chosen, so it always matches the action types stored.
    */
   public final int kind;
   /**
    * Stored under the general Function0 type so both kinds can share the fields.
    */
   public final Function0 primaryAction;
   public final Function0 secondaryAction;
   public final Modifier modifier;
   public final int changed;

   /**
    * Sets kind 0; the trim action goes into primaryAction and the copy-or-save action into
    * secondaryAction.
    */
   public PreviewComposable(Modifier modifier, TextTrimAction primaryAction, CopyOrSaveAction secondaryAction, int changed) {
      this.kind = 0;
      this.modifier = modifier;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.changed = changed;
   }

   /**
    * Sets kind 1; the chat navigation state and navigate action fill the two action fields, with
    * the modifier given third.
    */
   public PreviewComposable(ChatNavState primaryAction, NavigateAction secondaryAction, Modifier modifier, int changed) {
      this.kind = 1;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int currentKind = this.kind;
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Kind 0 selects the button row; any other kind, in practice 1, selects the header.
      switch(currentKind) {
      case 0: {
         // ORs 1 into the captured mask; for example a captured 0 becomes 1.
         int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
         ArchiveDetailScreenKt.ArchiveDetailButtonRow(this.modifier, (TextTrimAction)this.primaryAction, (CopyOrSaveAction)this.secondaryAction, composer, updatedChanged);
         return Unit.INSTANCE;
      }
      default: {
         int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
         // The header takes its arguments in a different order, with the modifier after both
         // actions.
         ConversationScreens.ConversationHeader((ChatNavState)this.primaryAction, (NavigateAction)this.secondaryAction, this.modifier, composer, updatedChanged);
         return Unit.INSTANCE;
      }
      }
   }
}
