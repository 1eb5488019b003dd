package app.ui.wrappers;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restarts LabeledButton with its captured label, size, content and modifier.
 */
public final class NavigationUpdate implements Function2 {
    public final String label;
    public final int sizeValue;
    public final kotlin.jvm.functions.Function0 content;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The argument order differs from the field order: size first, then the changed flags,
     * modifier, label and content.
     */
    public NavigationUpdate(int sizeValue, int changed, Modifier modifier, String label, kotlin.jvm.functions.Function0 content) {
        this.label = label;
        this.sizeValue = sizeValue;
        this.content = content;
        this.modifier = modifier;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        kotlin.jvm.functions.Function0 currentContent = content;
        Modifier currentModifier = modifier;
        String currentLabel = label;
        // LabeledButton takes the flags second, not last, unlike the other restarted composables
        // here.
        NavigationEvent.LabeledButton(sizeValue, flags, currentModifier, currentLabel, currentContent, composer);
        return Unit.INSTANCE;
    }
}
