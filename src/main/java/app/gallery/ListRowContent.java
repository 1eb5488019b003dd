/*
 * A Function1 with two bodies chosen by kind over three untyped slots. Kind 0 fills a LazyRow with
 * one item per element of the list held in source, passing the size state and view model to each
 * ListItemContent. Any other kind acts as a text-field change handler. It may strip non-digits,
 * may cap the length, and stores the result in the TextFieldState.
 */
package app.gallery;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.text.TextFieldValues;
import app.textfield.CharacterCount;
import app.designsystem.textfield.TextFieldState;

import app.state3.v0_2;

public final class ListRowContent implements Function1 {
    public final int kind;

    public final Object source;

    public final Object owner;

    public final Object extra;

    public ListRowContent(Object source, Object owner, Object extra, int i) {
        this.kind = i;
        this.source = source;
        this.owner = owner;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                j3.B_2 lazyRow = (j3.B_2) obj;
                Intrinsics.f(lazyRow, "$this$LazyRow");
                final List it = (List) ((y3.p0_2) this.source).getValue();
                v0_2 sizeState = (v0_2) this.owner;
                final PaletteGalleryViewModel viewModel = (PaletteGalleryViewModel) this.extra;
                // The list is read once and the same list is passed to every helper, so the item
                // count and the item content agree within one pass.
                lazyRow.a(it.size(), new EditCommandDescriber(new RouteMapperLambda(0), 0, it), new StateUpdateAction(NullAction.INSTANCE, 0, it), new G3.a_2(-632812321, true, new ListItemContent(it, sizeState, viewModel, 0)));
                return Unit.a;
            default:
                app.frame.G_2 newTfv = (app.frame.G_2) obj;
                Intrinsics.f(newTfv, "value");
                // The c field of extra decides whether the digit filter below runs.
                int i = ((q3.n0_2) this.extra).c;
                TextFieldState textFieldState = (TextFieldState) this.source;
                CharacterCount variant = (CharacterCount) this.owner;
                Intrinsics.f(variant, "characterCount");
                // keyboard type 3: drop every character that is not a digit
                if (y4.s_2.a(i, 3)) {
                    s4.b_2 text = newTfv.a_5;
                    String digitsOnly = text.a;
                    StringBuilder sb = new StringBuilder();
                    for (int i2 = 0; i2 < digitsOnly.length(); i2++) {
                        char digitToIntInRadix = digitsOnly.charAt(i2);
                        if (Character.isDigit(digitToIntInRadix)) {
                            sb.append(digitToIntInRadix);
                        }
                    }
                    String newText = sb.toString();
                    // The value is rebuilt only when characters were removed, and each end of the
                    // packed selection (high 32 bits and low 32 bits) is clamped to the new
                    // length. For example, "a1b2" with the cursor at 4 becomes "12" with both ends
                    // at min(2, 4) = 2.
                    if (newText.length() != text.a.length()) {
                        long textCursorPosition = newTfv.b_6;
                        int min = Math.min(newText.length(), (int) (textCursorPosition >> 32));
                        int min2 = Math.min(newText.length(), (int) (textCursorPosition & 4294967295L));
                        newTfv = new app.frame.G_2(4, newText, A3.c_2.d(min, min2));
                    }
                }
                app.frame.G_2 limitedTfv;
                // Length limiting runs after digit filtering, so the limit counts only the kept
                // characters. Counts that are not Limited leave the value as it is.
                if (variant instanceof CharacterCount.Limited) {
                    limitedTfv = TextFieldValues.limitLength(newTfv, ((CharacterCount.Limited) variant).limit);
                } else {
                    limitedTfv = newTfv;
                }
                // Every call ends by writing a value into the state, even when neither step
                // changed it.
                textFieldState.state.setValue(limitedTfv);
                return Unit.a;
        }
    }
}
