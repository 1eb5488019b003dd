/*
 * Four callbacks over three untyped slots, picked by kind. Kind 0 shows a short snackbar with a
 * string resource. Kind 1 deletes the recorder's output file, then calls b() on the first slot and
 * s() on the second. Kind 2 tells a two-argument callback whether a filter option's id is in a
 * list. Any other kind routes a permission request by its current status.
 */
package archive.detail;

import android.content.Context;

import app.meltevex.chat.ChatViewModel;

import app.audio.RecorderViewModel;

import app.ui.filter.FilterOption;

import app.ui.util.Snackbars;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import w3.A2_2;

public final class ShareOrDeleteAction implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public ShareOrDeleteAction(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            String message = ((Context) this.third).getString(2131690023);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            Kb.c_2 scope = (Kb.c_2) this.second;
            Snackbars.showShortMessage((A2_2) this.first, scope, message);
            return Unit.INSTANCE;
         }
         case 1: {
            File file = ((RecorderViewModel) this.third).recorder.outputFile.get();
            // A null output file is skipped, and the two calls after it still run.
            if (file != null) {
               file.delete();
            }
            ((c.b0_2) this.first).b();
            ((F5.O_2) this.second).s();
            return Unit.INSTANCE;
         }
         case 2: {
            FilterOption option = (FilterOption) this.second;
            // contains compares by equals on option.id, so for a list holding ids 2 and 5, an
            // option with id 5 is passed on as (option, true).
            Boolean selected = ((ArrayList) this.third).contains(option.id);
            ((Function2) this.first).invoke(option, selected);
            return Unit.INSTANCE;
         }
         default: {
            E2.e_2 permission = (E2.e_2) this.first;
            // If E2.i_2.a accepts the current status, Unit is sent on the view model's
            // permissionEvents. Otherwise a status of type E2.h_2.a_2 whose a flag is true calls
            // third, and every other status calls b() on the permission.
            if (E2.i_2.a(permission.a())) {
               ((ChatViewModel) this.second).permissionEvents.send(Unit.INSTANCE);
            } else {
               E2.h_2 status = permission.a();
               Intrinsics.checkNotNullParameter(status, "<this>");
               if (status instanceof E2.h_2.a_2 && ((E2.h_2.a_2) status).a) {
                  ((Function0) this.third).invoke();
               } else {
                  permission.b();
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
