package app.gallery;

import kotlin.jvm.functions.Function0;

/**
 * Gives one of two string resource ids, chosen by enabled.
 */
public final class BooleanLabelResolver implements Function0 {

    public final boolean enabled;

    public BooleanLabelResolver(boolean bl) {
        this.enabled = bl;
    }

    @Override
    public final Object invoke() {
        return this.enabled ? 2131689882 : 2131689738;
    }
}
