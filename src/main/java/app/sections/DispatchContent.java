/*
 * Composable-content lambda for four call targets: variant picks the composable, and first and
 * second are cast to that composable's argument types. When called with a Composer and an Integer,
 * it passes the captured changed value, with bit 0 set, through t_2.a and returns Unit.a.
 */
package app.sections;

import app.state3.Composer;
import app.state3.t_2;
import androidx.compose.ui.Modifier;
import Za.Unit;
import nb.Function2;

import app.navigation2.NavigationAction;
import app.image.details.ImageDetailsScreenKt;
import app.image.details.ImageDetailsViewModel;
import screen.ScreenState;
import app.designsystem.textfield.DesignTextField;
import app.ratelimit.ui.VoiceConversationScreenKt;
import app.palette.filter.PaletteDto;

public final class DispatchContent implements Function2 {

    public final int variant;

    /**
     * Its runtime type depends on the variant: NavigationAction for 0, ScreenState for 1,
     * DesignTextField for 2 and PaletteDto for the rest.
     */
    public final Object first;

    /**
     * Holds a Modifier for variants 0, 2 and 3 and an ImageDetailsViewModel for variant 1.
     */
    public final Object second;

    public final int changed;

    /**
     * The caller must pair the variant with matching first and second types; otherwise l fails
     * with a ClassCastException.
     */
    public DispatchContent(int changed, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Any variant outside 0–2 renders PaletteItem.
        switch (variant) {
            case 0:
                num.getClass();
                HomeScreenKt.HomeHeader((NavigationAction) this.first, (Modifier) this.second, composer, t_2.a(this.changed | 1));
                return Unit.a;
            case 1:
                // This branch unboxes the Integer instead of calling getClass; either way, null
                // throws and the value is unused.
                num.intValue();
                ImageDetailsScreenKt.DetailsContent((ScreenState) this.first, (ImageDetailsViewModel) this.second, composer, t_2.a(this.changed | 1));
                return Unit.a;
            case 2:
                num.getClass();
                ((DesignTextField) this.first).Content((Modifier) this.second, composer, t_2.a(this.changed | 1));
                return Unit.a;
            default:
                num.getClass();
                VoiceConversationScreenKt.PaletteItem((PaletteDto) this.first, (Modifier) this.second, composer, t_2.a(this.changed | 1));
                return Unit.a;
        }
    }
}
