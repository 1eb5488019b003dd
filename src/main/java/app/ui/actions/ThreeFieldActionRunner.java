/*
 * Runs one of four actions from three captured objects, chosen by kind. These are reporting an
 * event and dismissing a screen, launching home retry work and navigating to start, recording an
 * update postponement, or resetting a save state and sharing a file. The second constructor fixes
 * kind 3 and puts the path in field2 and the share helper in field3, which is what the default
 * branch reads.
 */
package app.ui.actions;

import app.analytics.EventHandler;
import bottomsheet.ScreenNavigator;
import app.coroutines.CoroutineBuilders;
import app.coroutines.internal.LaunchScope;
import app.home.HomeRetryContinuation;
import app.home.HomeViewModel;
import app.navigation.Routes;
import app.navigation.state.PreferenceStore;
import app.navigation.state.ScreenState;
import app.ui.dialog3.PaletteChangeBackgroundResultViewModel;
import app.request.params.ParamSpec;
import app.ui3.FileShareHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import w3.S1_2;

import android.content.SharedPreferences;

public final class ThreeFieldActionRunner implements Function0 {
    public final /* synthetic */ int kind;
    public final Object field1;
    public final Object field2;
    public final Object field3;

    public /* synthetic */ ThreeFieldActionRunner(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.field1 = obj;
        this.field2 = obj2;
        this.field3 = obj3;
    }

    public ThreeFieldActionRunner(PaletteChangeBackgroundResultViewModel paletteChangeBackgroundResultViewModel, FileShareHelper fileShareHelper, String str) {
        this.kind = 3;
        this.field1 = paletteChangeBackgroundResultViewModel;
        this.field3 = fileShareHelper;
        this.field2 = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MeltevexDao.Event event = new MeltevexDao.Event((String) this.field2);
                ((ApiErrorCode) this.field1).invoke(event);
                ((ScreenNavigator) this.field3).dismiss();
                return Unit.INSTANCE;
            case 1:
                // The retry coroutine is only launched; navigation to the start route follows at
                // once without waiting for it.
                CoroutineBuilders.launch$default((LaunchScope) this.field1, null, null, new HomeRetryContinuation((S1_2) this.field3, null), 3);
                String route = Routes.Start.INSTANCE.route;
                PreferenceStore.navigate((ScreenState) this.field2, route, null, 6);
                return Unit.INSTANCE;
            case 2:
                ((EventHandler) this.field1).sendEvent(new ParamSpec("show_update_later"));
                HomeViewModel homeViewModel = (HomeViewModel) this.field2;
                SharedPreferences.Editor edit = homeViewModel.versionRepository.store.edit();
                // Stores the current time in milliseconds under the periodic check key. apply
                // writes it asynchronously, and the screen closes without waiting for the write.
                edit.putLong("checkUpdatePeriodicallyKey", System.currentTimeMillis());
                edit.apply();
                ((ScreenNavigator) this.field3).closeScreen();
                return Unit.INSTANCE;
            default:
                ((PaletteChangeBackgroundResultViewModel) this.field1).fileSaveState.reset();
                ((FileShareHelper) this.field3).shareFilePath((String) this.field2);
                return Unit.INSTANCE;
        }
    }
}
