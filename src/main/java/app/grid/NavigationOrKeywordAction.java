/*
 * Acts as a Function1 with two behaviours picked by kind. Kind 0 tracks a picture-open event
 * through an EventHandler and navigates a ScreenState to the details route for the received id.
 * Any other kind tracks an add-keywords event, replaces the DescriptorViewModel's keywords with
 * the received list, then hides the bottom sheet. target and callback are cast differently per
 * kind, so the kind passed to the constructor must match the objects given with it.
 */
package app.grid;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.EventHandler;
import app.request.params.ParamSpec;
import app.flow.navigation.NavigationRoutes;
import app.cyraro.descriptor.DescriptorViewModel;
import app.navigation.PreferenceStore;
import app.navigation.ScreenState;
import bottomsheet.ScreenNavigator;

public final class NavigationOrKeywordAction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object callback;

    public NavigationOrKeywordAction(Object target, int kind, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // Kind 0: p1 is a picture id. It is tracked, then appended to the route, e.g. "42"
                // gives "cyraroDetails_Screen?id=42".
                String id = (String) p1;
                Intrinsics.checkNotNullParameter(id, "id");
                ParamSpec paramSpec = new ParamSpec("cyraro_open_picture");
                ((EventHandler) this.target).track(paramSpec);
                NavigationRoutes.CyraroDetails.instance.getClass();
                String route = "cyraroDetails_Screen?id=".concat(id);
                // The id is concatenated as given, without encoding. The trailing 6 leaves
                // navigate's later parameters at their defaults.
                PreferenceStore.navigate((ScreenState) this.callback, route, null, 6);
                return Unit.INSTANCE;
            default:
                List cachedKeywords = (List) p1;
                Intrinsics.checkNotNullParameter(cachedKeywords, "list");
                DescriptorViewModel descriptorViewModel = (DescriptorViewModel) this.target;
                ParamSpec paramSpec2 = new ParamSpec("cyraro_add_keywords");
                descriptorViewModel.analytics.track(paramSpec2);
                // The new list replaces the previous keywords instead of merging with them.
                descriptorViewModel.keywords.setValue(cachedKeywords);
                ((ScreenNavigator) this.callback).hide();
                return Unit.INSTANCE;
        }
    }
}
