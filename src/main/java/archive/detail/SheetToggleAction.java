/*
 * When confirmed is true, pauses player if it is playing and then calls onConfirm. When it is
 * false, toggles playback: pause if statePlayer reports playing, play otherwise.
 */
package archive.detail;

import app.ui.screen.VoicePlayer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SheetToggleAction implements Function0 {
   public final boolean confirmed;
   public final VoicePlayer player;
   public final ShareOrDeleteAction onConfirm;
   public final VoicePlayer statePlayer;

   public SheetToggleAction(boolean confirmed, VoicePlayer player, ShareOrDeleteAction onConfirm, VoicePlayer statePlayer) {
      this.confirmed = confirmed;
      this.player = player;
      this.onConfirm = onConfirm;
      this.statePlayer = statePlayer;
   }

   @Override
   public final Object invoke() {
      boolean confirmed = this.confirmed;
      VoicePlayer player = this.player;
      Unit result;
      if (confirmed) {
         // The pause comes first, so playback has already stopped by the time the confirm action
         // runs.
         if (player.isPlaying()) {
            player.pause();
         }

         this.onConfirm.invoke();
         result = Unit.INSTANCE;
      } else {
         // statePlayer's isPlaying() decides which call to make, and the call itself goes to
         // player.
         if (this.statePlayer.isPlaying()) {
            player.pause();
         } else {
            player.play();
         }

         result = Unit.INSTANCE;
      }

      return result;
   }
}
