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

import androidx.compose.material.SnackbarHostState;

/**
 * No-argument callback chosen by kind; first, second and third must have the types each case casts
 * to.
 */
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
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.second;
            Snackbars.showShortMessage((SnackbarHostState) this.first, scope, message);
            return Unit.INSTANCE;
         }
         case 1: {
            File file = ((RecorderViewModel) this.third).recorder.outputFile.get();
            // The recording may not exist; File.delete returns false without throwing if nothing
            // is there.
            if (file != null) {
               file.delete();
            }
            ((bottomsheet.ViraBottomSheetState) this.first).hide();
            ((androidx.navigation.NavHostController) this.second).popBackStack();
            return Unit.INSTANCE;
         }
         case 2: {
            FilterOption option = (FilterOption) this.second;
            // Selected means the option id is in the captured list when tapped.
            Boolean selected = ((ArrayList) this.third).contains(option.id);
            ((Function2) this.first).invoke(option, selected);
            return Unit.INSTANCE;
         }
         default: {
            com.google.accompanist.permissions.PermissionState permission = (com.google.accompanist.permissions.PermissionState) this.first;
            // When the permission is granted an event is sent; when the status says to show a
            // rationale, the rationale callback runs; otherwise the permission is requested.
            if (com.google.accompanist.permissions.PermissionsUtilKt.isGranted(permission.getStatus())) {
               ((ChatViewModel) this.second).permissionEvents.send(Unit.INSTANCE);
            } else {
               com.google.accompanist.permissions.PermissionStatus status = permission.getStatus();
               Intrinsics.checkNotNullParameter(status, "<this>");
               if (status instanceof com.google.accompanist.permissions.PermissionStatus.Denied && ((com.google.accompanist.permissions.PermissionStatus.Denied) status).getShouldShowRationale()) {
                  ((Function0) this.third).invoke();
               } else {
                  permission.launchPermissionRequest();
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
