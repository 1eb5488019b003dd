/*
 * Kind 0 shares text. It logs quanomex_share, sends an ArchiveEvent.ShareText with the string in
 * third to the event handler, and calls c() on fourth. Any other kind sends a chat message. If the
 * screen status in third is Blocked, it only starts StatusCoroutine. Otherwise it replaces the
 * view model's sendJob with a SendMessageCoroutine for the trimmed input text, resets the input
 * field and sets the Boolean state in fourth to false.
 */
package archive.detail;

import Fb.w0_2;

import app.analytics.EventHandler;

import app.request.params.ParamSpec;

import app.meltevex.chat.ChatViewModel;

import app.meltevex.chat.SendMessageCoroutine;

import app.assistant.StatusCoroutine;

import app.ui.input.InputState;

import app.ui.shared.ArchiveEventHandler;

import app.ui.util.Blocked;

import app.ui.util.ScreenStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.state3.p0_2;

public final class TextTrimAction implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public TextTrimAction(Object first, Object second, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke() {
      Object fourth = this.fourth;
      Object second = this.second;
      Object first = this.first;
      Object third = this.third;
      switch (this.kind) {
         case 0: {
            ParamSpec event = new ParamSpec("quanomex_share");
            ((EventHandler) first).log(event);
            ArchiveEvent.ShareText share = new ArchiveEvent.ShareText((String) third);
            ((ArchiveEventHandler) second).invoke(share);
            ((c.b0_2) fourth).c();
            return Unit.INSTANCE;
         }
         default: {
            // Blocked is tested with instanceof on the current value, so any other ScreenStatus,
            // or null, counts as not blocked.
            boolean blocked = (ScreenStatus) ((p0_2) third).getValue() instanceof Blocked;
            ChatViewModel viewModel = (ChatViewModel) first;
            if (!blocked) {
               InputState input = (InputState) second;
               String text = input.getText();
               Intrinsics.checkNotNullParameter(text, "text");
               // i(null) is called on the previous job before sendJob is overwritten, while that
               // job can still be reached; before the first send the field is null and this step
               // is skipped.
               w0_2 previousJob = viewModel.sendJob;
               if (previousJob != null) {
                  previousJob.i(null);
               }

               // Trim carriage returns, line feeds and spaces from both ends.
               char[] trimmed = {'\r', '\n', ' '};
               // start and end are inclusive bounds. startFound stays 0 while the front is scanned
               // and becomes 1 at the first kept character; after that, end walks backwards.
               int end = text.length() - 1;
               int start = 0;
               int startFound = 0;
               while (start <= end) {
                  // Example: for two spaces, then hi, then a line feed, start moves from 0 to 2,
                  // end then drops from 4 to 3, and the message is hi. For text made only of
                  // spaces, start passes end and the message is empty.
                  char ch = text.charAt(startFound == 0 ? start : end);
                  int matchIndex = 0;
                  while (true) {
                     // A linear search through the three trimmed characters; matchIndex -1 means
                     // ch is kept.
                     if (matchIndex >= 3) {
                        matchIndex = -1;
                        break;
                     }
                     if (ch == trimmed[matchIndex]) {
                        break;
                     }
                     matchIndex++;
                  }
                  int isTrimmed;
                  if (matchIndex >= 0) {
                     isTrimmed = 1;
                  } else {
                     isTrimmed = 0;
                  }
                  if (startFound == 0) {
                     if (isTrimmed == 0) {
                        startFound = 1;
                        continue;
                     }
                     start++;
                     continue;
                  }
                  if (isTrimmed == 0) {
                     break;
                  }
                  end--;
               }
               // end + 1 is used because subSequence's end index is exclusive.
               String message = text.subSequence(start, end + 1).toString();
               C5.a_2 scope = androidx.lifecycle.S_2.a(viewModel);
               Mb.c_2 dispatcher = Fb.X_2.a;
               // The new job is stored in sendJob, so the next send reaches it as previousJob.
               viewModel.sendJob = Fb.e_2.c(scope, Mb.b_2.c, null, new SendMessageCoroutine(viewModel, message, null), 2);
               app.frame.G_2 emptyValue = new app.frame.G_2(7, null, 0L);
               // The input field is reset only after the send has started, and the message was
               // built from the text read earlier, so the reset does not change what is sent.
               input.fieldValue.setValue(emptyValue);
               ((p0_2) fourth).setValue(Boolean.FALSE);
               return Unit.INSTANCE;
            }

            // When the screen is blocked, nothing is sent and the input keeps what was typed.
            Fb.e_2.c(androidx.lifecycle.S_2.a(viewModel), null, null, new StatusCoroutine(viewModel, null), 3);
            return Unit.INSTANCE;
         }
      }
   }
}
