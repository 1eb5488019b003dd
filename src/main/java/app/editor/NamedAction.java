/*
 * Runs one of twenty behaviours, chosen by kind, against the single stored target, which each
 * branch casts to the type it needs. Most kinds run an action, a navigation step or a debounced
 * click and return the unit value. Some return data instead: kinds 2, 8 and 10 return values built
 * from the target, 11 returns the URL's query, 12 whether more than one action exists, and 13 the
 * field value. Kinds above 18 all tear down the progress dialog.
 */
package app.editor;

import android.os.Handler;
import app.di.BaseApplication;
import app.melririx.archive.ArchiveCallback;
import app.palette.background.PaletteChangeBackgroundStartViewModel;
import app.palette.background.UpdateBackgroundSuspend;
import app.palette.changebackground.ActionStateHolder;
import app.palette.filter.PaletteScreenNavigator;
import app.ratelimit.ui.Voice2VoiceConversationViewModel;
import app.ui.actions.AsyncActionRunner;
import app.ui.actions.ShareActionRunner;
import app.ui.actions.ShowNotice;
import app.ui.download.ActionThunk;
import app.ui.download.SwitchingCallback;
import app.ui.screen2.BackgroundJob;
import app.ui2.PermissionCheckHandler;
import app.wrappers.TaskRunner;
import archive.detail.DetailItem;
import bottomsheet.ScreenNavigator;
import app.ui3.SafeClick;
import progress.HideRunnable;
import progress.ProgressDialogController;
import app.rating.RatingPreferences;
import app.designsystem.textfield.TextFieldState;

public final class NamedAction implements nb.a_2 {
    public final int kind;
    public final Object target;

    public NamedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object ret;
        // Starts true, so kind 12 only has to clear it.
        boolean flag = true;
        Object target = this.target;
        switch (this.kind) {
            case 0:
            ((ShowNotice)target).invoke();
            ret = Za.z_2.a;
            break;
            case 1:
            ((PaletteScreenNavigator)target).exitFeature();
            ret = Za.z_2.a;
            break;
            case 2:
            ret = H7.b_2.b0(((RatingPreferences)target).shouldShowRating, y3.s1_2.a);
            break;
            case 3:
            // Wraps the detail item in a kind-5 AsyncActionRunner, so the debounce applies to that
            // runner.
            SafeClick.debounceClick(new AsyncActionRunner(5, (DetailItem)target));
            ret = Za.z_2.a;
            break;
            case 4:
            ((ShareActionRunner)target).invoke();
            ret = Za.z_2.a;
            break;
            case 5:
            ((PermissionCheckHandler)target).invoke(Boolean.FALSE);
            ret = Za.z_2.a;
            break;
            case 6:
            ((Fb.t0_2)target).c();
            ret = Za.z_2.a;
            break;
            case 7:
            SafeClick.debounceClick((ActionThunk)target);
            ret = Za.z_2.a;
            break;
            case 8:
            ret = Fb.h0_2.m((Object[])target);
            break;
            case 9:
            ((BackgroundJob)target).invoke();
            ret = Za.z_2.a;
            break;
            case 10:
            ret = p8.b_2.c((BaseApplication)target, "on_boarding_pref.preferences_pb");
            break;
            case 11:
            // query part of the URL, without the fragment
            ja.L_2 url = (ja.L_2)target;
            int queryStart = xb.o_2.H0(url.f, '?', 0, false, 6) + 1;
            if (queryStart == 0) {
                ret = "";
            }
            else {
                String urlString = url.f;
                int queryEnd = xb.o_2.H0(urlString, '#', queryStart, false, 4);
                // Without a '#', the query runs to the end of the string.
                if (queryEnd == -1) {
                    ret = urlString.substring(queryStart);
                    ob.l_2.e(ret, "substring(...)");
                }
                else {
                    ret = urlString.substring(queryStart, queryEnd);
                    ob.l_2.e(ret, "substring(...)");
                }
            }
            break;
            case 12:
            // Kind 12 gives false for zero or one action and true for two or more.
            if (((ActionStateHolder)target).getActions().size() <= 1) {
                flag = false;
            }
            ret = flag;
            break;
            case 13:
            ret = ((TextFieldState)target).getFieldValue();
            break;
            case 14:
            ((Voice2VoiceConversationViewModel)target).stopConversation();
            ret = Za.z_2.a;
            break;
            case 15:
            // Wraps the callback in a kind-16 TaskRunner before debouncing.
            SafeClick.debounceClick(new TaskRunner(16, (SwitchingCallback)target));
            ret = Za.z_2.a;
            break;
            case 16:
            // Launches the background update on the view model's scope; invoke returns without
            // waiting.
            Fb.e_2.c(androidx.lifecycle.S_2.a((PaletteChangeBackgroundStartViewModel)target), Mb.b_2.c, null, new UpdateBackgroundSuspend((PaletteChangeBackgroundStartViewModel)target, null), 2);
            ret = Za.z_2.a;
            break;
            case 17:
            ((ScreenNavigator)target).dismiss();
            ret = Za.z_2.a;
            break;
            case 18:
            ((ArchiveCallback)target).invoke();
            ret = Za.z_2.a;
            break;
            default:
            ProgressDialogController controller = (ProgressDialogController)target;
            // The flag is cleared and both dialogs are dismissed. The pending hide runnable is
            // then removed from the handler, so a queued hide does not run after teardown.
            controller.showing = false;
            controller.dialog.dismiss();
            controller.secondaryDialog.dismiss();
            ((Handler)((Za.g)controller.handlerLazy).getValue()).removeCallbacks((HideRunnable)((Za.g)controller.hideRunnableLazy).getValue());
            ret = Za.z_2.a;
            break;
        }
        return ret;
    }
}
