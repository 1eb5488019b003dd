package app.ui.actions;

import app.analytics.EventHandler;
import bottomsheet.ViraBottomSheetState;
import kotlinx.coroutines.CoroutineScope;
import app.home.HomeRetryContinuation;
import app.sections.HomeViewModel;
import app.navigation.Routes;
import app.ui.dialog3.PaletteChangeBackgroundResultViewModel;
import app.request.params.ParamSpec;
import app.ui3.FileShareHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.ScaffoldState;

import android.content.SharedPreferences;

/**
 * Three-object action; the meaning of each field depends on kind.
 */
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

    /**
     * For kind 3 the string goes into field2 and the share helper into field3, which is the layout
     * the default branch reads.
     */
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
                ((ViraBottomSheetState) this.field3).hide();
                return Unit.INSTANCE;
            case 1:
                // The retry coroutine is started before navigating, so it runs on the scope even
                // though the screen changes.
                kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.field1, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeRetryContinuation((ScaffoldState) this.field3, null));
                String route = Routes.Start.INSTANCE.route;
                ((androidx.navigation.NavController) this.field2).navigate(route, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                return Unit.INSTANCE;
            case 2:
                ((EventHandler) this.field1).sendEvent(new ParamSpec("show_update_later"));
                HomeViewModel homeViewModel = (HomeViewModel) this.field2;
                SharedPreferences.Editor edit = homeViewModel.versionRepository.store.edit();
                // The current time is stored as the last update check, so the periodic update
                // prompt waits a full period before it can return.
                edit.putLong("checkUpdatePeriodicallyKey", System.currentTimeMillis());
                // apply writes the preference in the background and does not block the click
                // handler.
                edit.apply();
                ((ViraBottomSheetState) this.field3).hide();
                return Unit.INSTANCE;
            default:
                ((PaletteChangeBackgroundResultViewModel) this.field1).fileSaveState.reset();
                ((FileShareHelper) this.field3).shareFilePath((String) this.field2);
                return Unit.INSTANCE;
        }
    }
}
