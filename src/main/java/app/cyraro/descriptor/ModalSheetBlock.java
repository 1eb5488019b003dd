/*
 * Wraps one of two composable calls, chosen by constructor. The first constructor stores a G3.a_2
 * content and a Modifier for ImageDescriptorScreenKt.sectionContainer; the second stores an
 * OptionItem and a Function0 for OptionRows.optionRow. invoke switches on the stored mode and
 * casts content and extra back to the types that constructor stored.
 */
package app.cyraro.descriptor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import components.OptionRows;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import models.OptionItem;

public final class ModalSheetBlock implements Function2 {
    // 0: section with composable content, otherwise: option row
    public final int mode;
    public final boolean dismissible;
    /**
     * G3.a_2 in mode 0, OptionItem in mode 1.
     */
    public final Object content;
    /**
     * Modifier in mode 0, Function0 callback in mode 1.
     */
    public final Object extra;
    public final int changedFlags;

    public ModalSheetBlock(int changedFlags, G3.a_2 content, Modifier extra, boolean dismissible) {
        this.mode = 0;
        this.dismissible = dismissible;
        this.content = content;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (mode) {
            case 0: {
                changed.getClass();
                // sectionContainer takes the flag word first and the dismissible flag last, an
                // order unlike the other calls here.
                ImageDescriptorScreenKt.sectionContainer(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), (G3.a_2) this.content, (Modifier) this.extra, composer, this.dismissible);
                return Unit.INSTANCE;
            }
            default: {
                // Unboxing throws NullPointerException on a null Integer, the same check getClass
                // gives in mode 0.
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                OptionRows.optionRow((OptionItem) this.content, this.dismissible, (Function0) this.extra, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public ModalSheetBlock(OptionItem content, boolean dismissible, Function0 extra, int changedFlags) {
        this.mode = 1;
        this.content = content;
        this.dismissible = dismissible;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }
}
