/*
 * Each call builds a new SheetToggleAction from the same four values and passes it to
 * SafeClick.debounceClick, so the toggle runs through the debounce step and not directly. Inside
 * SheetToggleAction, confirmed chooses between running onConfirm and toggling playback.
 */
package archive.detail;

import app.ui.screen.VoicePlayer;

import app.ui3.SafeClick;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConfirmDeleteAction implements Function0 {
   public final boolean confirmed;
   public final VoicePlayer player;
   public final ShareOrDeleteAction onConfirm;
   public final VoicePlayer statePlayer;

   public ConfirmDeleteAction(boolean confirmed, VoicePlayer player, ShareOrDeleteAction onConfirm, VoicePlayer statePlayer) {
      this.confirmed = confirmed;
      this.player = player;
      this.onConfirm = onConfirm;
      this.statePlayer = statePlayer;
   }

   @Override
   public final Object invoke() {
      ShareOrDeleteAction onConfirm = this.onConfirm;
      VoicePlayer statePlayer = this.statePlayer;
      boolean confirmed = this.confirmed;
      VoicePlayer player = this.player;
      // The fields are copied into locals and passed in the order the SheetToggleAction
      // constructor expects.
      SheetToggleAction toggle = new SheetToggleAction(confirmed, player, onConfirm, statePlayer);
      SafeClick.debounceClick(toggle);
      return Unit.INSTANCE;
   }
}
