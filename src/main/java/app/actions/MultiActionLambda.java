/*
 * Wraps one captured object and a tag into a no-argument callback. invoke picks a branch by tag,
 * casts the captured object to the type that branch expects, and then either returns a computed
 * value or runs a side effect and returns Unit. Some branches read state, such as a capped text
 * length, a stored preference flag or whether any categories exist. Others build values through
 * factories or forward to other callbacks, some of them via SafeClick.debounceClick. The tag and
 * the object are fixed at construction, so each tag must be paired with the matching object type,
 * and a mismatch only surfaces as a ClassCastException when invoke runs.
 */
package app.actions;

import app.di.BaseApplication;
import app.editor.ActionRunner;
import app.editor.NamedAction;
import app.gallery.UtilityLambda;
import app.home.HomeViewModel;
import app.cyraro.gallery.SheetActionRunner;
import app.palette.changebackground.PromptState;
import app.meltevex.chat.NavigateAction;
import app.flow.navigation.NavigationRoutes;
import app.palette.stylization.StylizationOptions;
import app.screenactions.ScreenActionLambda;
import app.search.SearchCallback;
import app.ui.actions.ActionDispatch;
import app.ui.actions.ShareActionRunner;
import app.ui.download.ScreenActionHandler;
import app.ui2.PaletteRemoveObjectStartViewModel;
import app.ui3.SafeClick;
import app.utils.ratelimit.ChatMode;
import app.utils.ratelimit.RateLimiter;
import login.mobile.ChangeUserConfirmationViewModel;
import login.mobile.CleanPreviousUserData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;

import java.util.Collection;

// Generic multi-action dispatch lambdas
public final class MultiActionLambda implements Function0 {
        /**
         * Selects the branch in invoke; values 0 to 14 have their own case and every other value,
         * negatives included, falls to the ActionDispatch branch.
         */
        public final int tag;
        /**
         * Captured object whose runtime type must match tag; it is cast anew on every invoke,
         * never checked at construction.
         */
        public final Object ref;

        public MultiActionLambda(int tag, Object ref) {
            this.tag = tag;
            this.ref = ref;
        }

        @Override
        public Object invoke() {
            switch (tag) {
                case 0:
                    UploadAction pobj = (UploadAction) ref;
                    // Caps the reported length at 200: text of 150 characters yields 150, text of
                    // 350 yields 200; the int is boxed to an Integer on return.
                    if (pobj.text.length() < 200) return pobj.text.length();
                    return 200;
                case 1:
                    String p = (String) ref;
                    return H7.b_2.b0(new app.frame.G_2(4, p, A3.c_2.d(0, p.length())), y3.s1_2.a);
                case 2:
                    HomeViewModel pobj2 = (HomeViewModel) ref;
                    // Reads the stored denial flag for the notification permission; the default
                    // false is returned when the key was never written.
                    return pobj2.preferences.getBoolean("deniedPermission_android.permission.POST_NOTIFICATIONS", false);
                case 3:
                    SearchCallback cb = (SearchCallback) ref;
                    cb.invoke();
                    return Unit.INSTANCE;
                case 4:
                    // The handler is wrapped in a ScreenActionLambda with tag 8, and that wrapper,
                    // not the handler itself, goes to SafeClick.debounceClick.
                    SafeClick.debounceClick(new ScreenActionLambda(8, (ScreenActionHandler) ref));
                    return Unit.INSTANCE;
                case 5:
                    SafeClick.debounceClick(new NamedAction(4, (ShareActionRunner) ref));
                    return Unit.INSTANCE;
                case 6:
                    ((PaletteRemoveObjectStartViewModel) ref).onTutorialClick();
                    return Unit.INSTANCE;
                case 7:
                    return p8.b_2.c((BaseApplication) ref, "palette_stylization_start.pb");
                case 8:
                    ChatMode mode = ChatMode.PaletteStylization;
                    StylizationOptions options = new StylizationOptions();
                    // Each call builds a fresh StylizationOptions and hands it with the
                    // PaletteStylization mode to the factory.
                    return ((RateLimiter.RateLimiterFactory) ref).create(mode, options);
                case 9:
                    String route = NavigationRoutes.Screen.Main.ROUTE;
                    UtilityLambda lambda = new UtilityLambda(5);
                    ((F5.O_2) ref).p(route, lambda);
                    return Unit.INSTANCE;
                case 10:
                    ChangeUserConfirmationViewModel pobj3 = (ChangeUserConfirmationViewModel) ref;
                    Fb.w0_2 currentJob = pobj3.loadJob;
                    // Calls i(null) on any job still held from an earlier call before the field is
                    // overwritten, since after the overwrite that job is no longer reachable from
                    // here.
                    if (currentJob != null) currentJob.i(null);
                    pobj3.loadJob = Fb.e_2.c(ViewModelKt.getViewModelScope(pobj3), null, null, new CleanPreviousUserData(pobj3, null), 3);
                    return Unit.INSTANCE;
                case 11:
                    NavigateAction pref = (NavigateAction) ref;
                    pref.invoke();
                    return Unit.INSTANCE;
                case 12:
                    PromptState pptr = (PromptState) ref;
                    // True only when the current categories value, cast to a Collection, has at
                    // least one element.
                    return !((Collection) pptr.categories.getValue()).isEmpty();
                case 13:
                    SheetActionRunner runner = (SheetActionRunner) ref;
                    runner.invoke();
                    return Unit.INSTANCE;
                case 14:
                    ActionRunner ar = (ActionRunner) ref;
                    ar.invoke();
                    return Unit.INSTANCE;
                default:
                    // Every tag not listed above lands here, so ref must be an ActionDispatch for
                    // those tags.
                    ActionDispatch d = (ActionDispatch) ref;
                    d.invoke();
                    return Unit.INSTANCE;
            }
        }
    }
