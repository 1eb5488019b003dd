package app.jobs;

import bottomsheet.ScreenNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every variant only closes the navigator, so the variant value never changes behaviour.
 */
public final class ForwardAction implements Function0 {
    public final int variant;
    public final ScreenNavigator navigator;

    @Override
    public final Object invoke() {
        int i = this.variant;
        ScreenNavigator screenNavigator = this.navigator;
        switch (i) {
            case 0:
                screenNavigator.close();
                return Unit.INSTANCE;
            case 1:
                screenNavigator.close();
                return Unit.INSTANCE;
            case 2:
                screenNavigator.close();
                return Unit.INSTANCE;
            case 3:
                screenNavigator.close();
                return Unit.INSTANCE;
            default:
                screenNavigator.close();
                return Unit.INSTANCE;
        }
    }

    /**
     * The variant is stored but ignored by invoke.
     */
    public ForwardAction(ScreenNavigator screenNavigator, int i) {
        this.variant = i;
        this.navigator = screenNavigator;
    }
}
