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
import bottomsheet.ViraBottomSheetState;
import app.ui3.SafeClickKt;
import progress.HideRunnable;
import progress.ProgressDialogController;
import app.rating.RatingPreferences;
import app.designsystem.textfield.TextFieldState;

/**
 * Parameterless callback whose behavior is picked by kind; the target's type depends on kind, and
 * some kinds return a value instead of unit.
 */
public final class NamedAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public NamedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object ret;
        // Only kind 12 reads this flag; it starts true and is cleared there.
        boolean flag = true;
        Object target = this.target;
        switch (this.kind) {
            case 0:
            ((ShowNotice)target).invoke();
            ret = kotlin.Unit.INSTANCE;
            break;
            case 1:
            ((PaletteScreenNavigator)target).exitFeature();
            ret = kotlin.Unit.INSTANCE;
            break;
            case 2:
            ret = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(((RatingPreferences)target).shouldShowRating, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            break;
            case 3:
            SafeClickKt.debounceClick(new AsyncActionRunner(5, (DetailItem)target));
            ret = kotlin.Unit.INSTANCE;
            break;
            case 4:
            ((ShareActionRunner)target).invoke();
            ret = kotlin.Unit.INSTANCE;
            break;
            case 5:
            ((PermissionCheckHandler)target).invoke(Boolean.FALSE);
            ret = kotlin.Unit.INSTANCE;
            break;
            case 6:
            ((Fb.t0_2)target).c();
            ret = kotlin.Unit.INSTANCE;
            break;
            case 7:
            SafeClickKt.debounceClick((ActionThunk)target);
            ret = kotlin.Unit.INSTANCE;
            break;
            case 8:
            ret = kotlin.collections.CollectionsKt.listOf((Object[])target);
            break;
            case 9:
            ((BackgroundJob)target).invoke();
            ret = kotlin.Unit.INSTANCE;
            break;
            case 10:
            ret = androidx.datastore.DataStoreFile.dataStoreFile((BaseApplication)target, "on_boarding_pref.preferences_pb");
            break;
            case 11:
            // query part of the URL, without the fragment
            io.ktor.http.Url url = (io.ktor.http.Url)target;
            // The index of '?' plus one, so a missing '?' gives 0. For "a?b=1#c" the query starts
            // at 2 and ends at the '#' at 5, giving "b=1".
            int queryStart = kotlin.text.StringsKt.indexOf(url.toString(), '?', 0, false) + 1;
            // No '?' means an empty query, not null.
            if (queryStart == 0) {
                ret = "";
            }
            else {
                String urlString = url.toString();
                int queryEnd = kotlin.text.StringsKt.indexOf(urlString, '#', queryStart, false);
                if (queryEnd == -1) {
                    ret = urlString.substring(queryStart);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ret, "substring(...)");
                }
                else {
                    ret = urlString.substring(queryStart, queryEnd);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ret, "substring(...)");
                }
            }
            break;
            case 12:
            // True only with two or more actions; zero or one gives false.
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
            ret = kotlin.Unit.INSTANCE;
            break;
            case 15:
            SafeClickKt.debounceClick(new TaskRunner(16, (SwitchingCallback)target));
            ret = kotlin.Unit.INSTANCE;
            break;
            case 16:
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope((PaletteChangeBackgroundStartViewModel)target), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateBackgroundSuspend((PaletteChangeBackgroundStartViewModel)target, null));
            ret = kotlin.Unit.INSTANCE;
            break;
            case 17:
            ((ViraBottomSheetState)target).dismiss();
            ret = kotlin.Unit.INSTANCE;
            break;
            case 18:
            ((ArchiveCallback)target).invoke();
            ret = kotlin.Unit.INSTANCE;
            break;
            // Any kind from 19 on hides the progress dialogs; the showing flag is cleared first,
            // and the pending hide callback is then removed so it cannot fire later.
            default:
            ProgressDialogController controller = (ProgressDialogController)target;
            controller.showing = false;
            controller.dialog.dismiss();
            controller.secondaryDialog.dismiss();
            ((Handler)((Za.g)controller.handlerLazy).getValue()).removeCallbacks((HideRunnable)((Za.g)controller.hideRunnableLazy).getValue());
            ret = kotlin.Unit.INSTANCE;
            break;
        }
        return ret;
    }
}
