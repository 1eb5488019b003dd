/*
 * Single-argument callback whose behavior is chosen by variant. Variant 0 maps a tapped
 * PaletteHomeItem's EditOperation to the matching ImageOperation start value, logs analytics for
 * background change and object removal, and passes the operation to the function in first. Variant
 * 1 stores a prompt string in PromptState and forwards it to second. Variant 2 sets a MutableState
 * to true and normalizes text meant for a 0–255 value before passing it to first.
 */
package app.sections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.palette.changebackground.PromptState;
import app.palette.filter.EditOperation;
import app.palette.filter.ImageOperation;
import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;
import app.analytics.EventHandler;
import analytics.AnalyticsEvent;
import kotlin.NoWhenBranchMatchedException;

public final class ItemClickHandler implements Function1 {

    public final int variant;

    /**
     * A Function1 that receives the result in variants 0 and 2; in variant 1 it is the
     * PromptState.
     */
    public final Object first;

    /**
     * Holds an EventHandler in variant 0, a Function1 in variant 1 and a MutableState in variant
     * 2.
     */
    public final Object second;

    public ItemClickHandler(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                PaletteHomeItem paletteHomeItem = (PaletteHomeItem) obj;
                Intrinsics.checkNotNullParameter(paletteHomeItem, "item");
                EditOperation editOperation = paletteHomeItem.getFilterItem();
                ImageOperation imageOperation;
                // Enhancement and Stylization map directly to their start operations without
                // logging any event.
                if (Intrinsics.areEqual(editOperation, EditOperation.Enhancement.INSTANCE)) {
                    imageOperation = ImageOperation.EnhancementStart.INSTANCE;
                } else if (Intrinsics.areEqual(editOperation, EditOperation.Stylization.INSTANCE)) {
                    imageOperation = ImageOperation.StylizationStart.INSTANCE;
                } else {
                    // The analytics event is logged before first is invoked, so it is recorded
                    // even if that call throws.
                    boolean isChangeBackground = Intrinsics.areEqual(editOperation, EditOperation.ChangeBackground.INSTANCE);
                    EventHandler eventHandler = (EventHandler) this.second;
                    if (isChangeBackground) {
                        eventHandler.logEvent(new AnalyticsEvent("background_replacer_open"));
                        imageOperation = ImageOperation.ChangeBackgroundStart.INSTANCE;
                    } else {
                        // Any operation outside the four handled ones throws NoWhenBranchMatchedException instead of
                        // sending an operation.
                        if (!Intrinsics.areEqual(editOperation, EditOperation.RemoveObjects.INSTANCE)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        eventHandler.logEvent(new AnalyticsEvent("object_removal_open"));
                        imageOperation = ImageOperation.RemoveObjectStart.INSTANCE;
                    }
                }
                ((Function1) this.first).invoke(imageOperation);
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                PromptState promptState = (PromptState) this.first;
                // The same string is written to PromptState and then forwarded unchanged to
                // second, with no trimming or checks.
                promptState.setPrompt(str);
                ((Function1) this.second).invoke(str);
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "newText");
                ((MutableState) this.second).setValue(Boolean.TRUE);
                boolean isBlank = StringsKt.isBlank(str2);
                Function1 function1 = (Function1) this.first;
                // Blank or unparsable input becomes "0", values above 255 are capped.
                if (isBlank) {
                    function1.invoke("0");
                } else {
                    // Parsing accepts integers only, so "12.5", "abc" or " 42 " become "0" and
                    // "300" becomes "255". Negative numbers such as "-5" are not raised and pass
                    // through as typed.
                    Integer parsed = StringsKt.toIntOrNull(str2); Float colorComponent = parsed == null ? null : Float.valueOf(parsed.intValue());
                    if (colorComponent == null) {
                        function1.invoke("0");
                    } else if (colorComponent.floatValue() > 255.0f) {
                        function1.invoke("255");
                    } else {
                        // The original text is forwarded rather than the parsed number, so "007"
                        // stays "007".
                        function1.invoke(str2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
