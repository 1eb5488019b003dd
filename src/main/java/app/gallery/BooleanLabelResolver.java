/*
 * Supplies a string resource id on demand: R.string.submit when the flag given at construction is
 * true, otherwise R.string.gallery_disabled.
 */
package app.gallery;

import ai.ralrevia.app.R;
import kotlin.jvm.functions.Function0;

public final class BooleanLabelResolver implements Function0 {

    public final boolean enabled;

    public BooleanLabelResolver(boolean bl) {
        this.enabled = bl;
    }

    @Override
    public final Object invoke() {
        return this.enabled ? R.string.submit : R.string.gallery_disabled;
    }
}
