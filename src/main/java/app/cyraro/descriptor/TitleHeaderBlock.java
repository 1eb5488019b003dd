/*
 * Carries a title, a DescriptionTextStyle, a ColorTheme, a HeaderAction and a modifier for
 * ImageDescriptorScreenKt.negativePromptSection. On invoke it calls that function with them, the
 * supplied Composer and flags derived from the stored word.
 */
package app.cyraro.descriptor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import text.DescriptionTextStyle;

public final class TitleHeaderBlock implements Function2 {
    public final String title;
    public final DescriptionTextStyle textStyle;
    public final ColorTheme colorTheme;
    public final HeaderAction headerAction;
    public final Modifier modifier;
    public final int changedFlags;

    public TitleHeaderBlock(
            String title,
            DescriptionTextStyle textStyle,
            ColorTheme colorTheme,
            HeaderAction headerAction,
            Modifier modifier,
            int changedFlags
    ) {
        this.title = title;
        this.textStyle = textStyle;
        this.colorTheme = colorTheme;
        this.headerAction = headerAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object o2) {
        // obj must be a Composer and o2 an Integer; o2 is cast only to check its type and that it
        // is not null.
        Composer composer = (Composer) obj;
        ((Integer) o2).getClass();
        // OR with 1 forces bit 0, so stored 0 and stored 1 both become 1 before
        // updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ImageDescriptorScreenKt.negativePromptSection(this.title, this.textStyle, this.colorTheme, this.headerAction, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
