/*
 * A no-argument callback whose mode picks the step: mode 0 calls host.s(), and every other mode
 * passes the Main destination's route with NavOptionsLambda(4) to host.p.
 */
package archive.detail;

import navigation.Destination;

import routing.NavOptionsLambda;

public final class ActionHandler implements nb.a_2 {
    public final F5.O_2 host;
    public final int mode;

    public ActionHandler(F5.O_2 host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.host.s();
                return Za.z_2.a;
            default:
                this.host.p(Destination.Main.INSTANCE.route, new NavOptionsLambda(4));
                return Za.z_2.a;
        }
    }
}
