/*
 * One-argument callback with three captured values, whose behaviour depends on variant.
 */
package result;

import Za.z_2;

import d4.x_2;

import java.util.List;

import navigation.Destination;
import navigation.Navigator;

import routing.NavigationMode;

public final class NavigationAction implements nb.l_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public NavigationAction(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Variant 0 navigates to a Stylization destination built from second and third,
            // passing the Boolean argument on and using NavigateWithUri.
            case 0:
                ((Navigator) this.first).navigate(new Destination.Stylization((String) this.second, (List) this.third), ((Boolean) obj).booleanValue(), NavigationMode.NavigateWithUri);
                return z_2.a;
            default:
                // Any other variant passes first, plus a new l.j_2.c built from second, the
                // argument and third, to Fb.e_2.c.
                Fb.e_2.c((Kb.c_2) this.first, null, null, new l.j_2.c((l.s_2) this.second, (x_2) obj, (nb.l_2) this.third, null), 3);
                return z_2.a;
        }
    }
}
