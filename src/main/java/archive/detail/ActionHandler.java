package archive.detail;

import navigation.Destination;

import routing.NavOptionsLambda;

/**
 * Mode 0 calls s() on the host; any other mode navigates to the main route.
 */
public final class ActionHandler implements kotlin.jvm.functions.Function0 {
    public final androidx.navigation.NavHostController host;
    public final int mode;

    public ActionHandler(androidx.navigation.NavHostController host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.host.popBackStack();
                return kotlin.Unit.INSTANCE;
            default:
                // Every nonzero mode takes this branch, not just 1.
                this.host.navigate(Destination.Main.INSTANCE.route, new NavOptionsLambda(4));
                return kotlin.Unit.INSTANCE;
        }
    }
}
