/*
 * Renders one of two composables from a stored function object. Kind 0 treats it as a
 * MultiCaseAction for the onboarding page, and any other kind treats it as a Function1 for the
 * pre-draw effect. Both set the lowest bit of changedBits and pass it through
 * ComposerUtils.updateChangedFlags. The incoming Integer is unboxed, which throws on null, but its
 * value is unused.
 */
package app.ui;

import kotlin.Function;
import kotlin.Unit;

import app.compose4.OtpComposables;
import app.state3.Composer;
import app.state3.ComposerUtils;

import functions.Function1;
import functions.Function2;

public final class ContentLambda implements Function2 {

    public final int kind;
    public final int changedBits;
    public final Function content;

    /**
     * Parameter order is (content, changedBits, kind), unlike the field order.
     */
    public ContentLambda(Function content, int changedBits,
                         int kind) {
        this.kind = kind;
        this.changedBits = changedBits;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0: {
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                OnboardingScreenKt.OnboardingPageContent((MultiCaseAction) this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
                OtpComposables.OnPreDrawEffect((Function1) this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
