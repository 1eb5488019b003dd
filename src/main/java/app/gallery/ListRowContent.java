package app.gallery;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.text.TextFieldValues;
import app.textfield.CharacterCount;
import app.designsystem.textfield.TextFieldState;

import androidx.compose.runtime.MutableLongState;

/**
 * One Function1 holding several callbacks; kind picks the body, and source, owner and extra mean
 * something different for each kind.
 */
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
                androidx.compose.foundation.lazy.LazyListScope lazyRow = (androidx.compose.foundation.lazy.LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyRow, "$this$LazyRow");
                // The list is read from the state once here, so the count and every item lambda
                // below share the same snapshot.
                final List it = (List) ((androidx.compose.runtime.MutableState) this.source).getValue();
                MutableLongState sizeState = (MutableLongState) this.owner;
                final PaletteGalleryViewModel viewModel = (PaletteGalleryViewModel) this.extra;
                // The item count, the key and content-type lambdas and the row content all take
                // the same list, so indices line up.
                lazyRow.items(it.size(), new EditCommandDescriber(new RouteMapperLambda(0), 0, it), new StateUpdateAction(NullAction.INSTANCE, 0, it), new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, new ListItemContent(it, sizeState, viewModel, 0)));
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.text.input.TextFieldValue newTfv = (androidx.compose.ui.text.input.TextFieldValue) obj;
                Intrinsics.checkNotNullParameter(newTfv, "value");
                int i = app.drawing2.DrawCalls.keyboardType((androidx.compose.foundation.text.KeyboardOptions) this.extra);
                TextFieldState textFieldState = (TextFieldState) this.source;
                CharacterCount variant = (CharacterCount) this.owner;
                Intrinsics.checkNotNullParameter(variant, "characterCount");
                // keyboard type 3: drop every character that is not a digit
                if (i == 3) {
                    androidx.compose.ui.text.AnnotatedString text = newTfv.getAnnotatedString();
                    String digitsOnly = text.getText();
                    StringBuilder sb = new StringBuilder();
                    for (int i2 = 0; i2 < digitsOnly.length(); i2++) {
                        char digitToIntInRadix = digitsOnly.charAt(i2);
                        if (Character.isDigit(digitToIntInRadix)) {
                            sb.append(digitToIntInRadix);
                        }
                    }
                    String newText = sb.toString();
                    // A new value is built only when something was removed, so an unchanged value
                    // keeps its original selection.
                    if (newText.length() != text.getText().length()) {
                        long textCursorPosition = app.drawing2.DrawCalls.selection(newTfv);
                        // The selection is packed into one long, start in the high 32 bits and end
                        // in the low 32. Both ends are clamped to the shorter text, so "a1b2" with
                        // the cursor at 4 becomes "12" with the cursor at 2.
                        int min = Math.min(newText.length(), (int) (textCursorPosition >> 32));
                        int min2 = Math.min(newText.length(), (int) (textCursorPosition & 4294967295L));
                        newTfv = (androidx.compose.ui.text.input.TextFieldValue) app.drawing2.DrawCalls.textFieldValue(newText, androidx.compose.ui.text.TextRangeKt.TextRange(min, min2));
                    }
                }
                androidx.compose.ui.text.input.TextFieldValue limitedTfv;
                // The length limit runs after digit filtering, so it counts only the characters
                // that are kept.
                if (variant instanceof CharacterCount.Limited) {
                    limitedTfv = TextFieldValues.limitLength(newTfv, ((CharacterCount.Limited) variant).limit);
                } else {
                    limitedTfv = newTfv;
                }
                textFieldState.state.setValue(limitedTfv);
                return Unit.INSTANCE;
        }
    }
}
