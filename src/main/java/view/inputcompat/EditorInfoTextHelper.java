/*
 * Attaches the text around the cursor to an EditorInfo for input methods. On API 30 and later, it
 * uses the platform setter. Below that, it stores a trimmed text and selection offsets in the
 * EditorInfo's extras bundle. It leaves the text out for out-of-range selections and password
 * input types. Longer text is cut to a window of at most 2048 chars around the selection, keeping
 * surrogate pairs whole.
 */
package view.inputcompat;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

public final class EditorInfoTextHelper {
    /**
     * Shared empty array for callers that need no MIME types.
     */
    public static final String[] EMPTY_MIME_TYPES = new String[0];

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl.setSurroundingSubText(editorInfo, charSequence);
            return;
        }
        // Throws NullPointerException for null text on this path.
        charSequence.getClass();
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl.setSurroundingSubText(editorInfo, charSequence);
        } else {
            int i = editorInfo.initialSelStart;
            int i2 = editorInfo.initialSelEnd;
            // Swaps the bounds so i is the start and i2 the end, whatever the selection's
            // direction.
            if (i > i2) {
                int tmp = i;
                i = i2;
                i2 = tmp;
            }
            int length = charSequence.length();
            // A selection outside the text stores null text with offsets 0 and 0.
            if (i < 0 || i2 > length) {
                putSurroundingTextExtras(editorInfo, null, 0, 0);
            } else {
                // The mask keeps the class and variation bits. 129, 225 and 18 are the text
                // password, web password and number password types, whose text is never exported.
                int i3 = editorInfo.inputType & 4095;
                if (i3 == 129 || i3 == 225 || i3 == 18) {
                    putSurroundingTextExtras(editorInfo, null, 0, 0);
                } else {
                    int i4 = 2048;
                    if (length <= 2048) {
                        putSurroundingTextExtras(editorInfo, charSequence, i, i2);
                    } else {
                        // Keep at most 2048 chars around the selection, dropping a selection longer than 1024.
                        int i5 = i2 - i;
                        if (i5 > 1024) {
                            length = 0;
                        } else {
                            length = i5;
                        }
                        int length2 = charSequence.length() - i2;
                        i4 -= length;
                        // Gives up to 80 percent of the budget to text before the selection, and
                        // the rest after. For length 5000 with selection 3000 to 3100, the budget
                        // is 1948, before gets 1558, after gets 390, and the window 1442 to 3490
                        // has head 1558 and end 1658.
                        int min = Math.min(length2, i4 - Math.min(i, (int) (i4 * 0.8d)));
                        int min2 = Math.min(i, i4 - min);
                        int i6 = i - min2;
                        // If the window starts on a low surrogate, that char is dropped so the
                        // window does not begin half-way through a pair.
                        if (Character.isLowSurrogate(charSequence.charAt(i6))) {
                            i6++;
                            min2--;
                        }
                        int i7 = min2 + length;
                        // If the window ends on a high surrogate, that char is dropped too.
                        if (Character.isHighSurrogate(charSequence.charAt((i2 + min) - 1))) {
                            min--;
                        }
                        i4 = min + i7;
                        // When the selection was dropped for being over 1024 chars, the text
                        // before and after it are joined, and the selection collapses to a cursor
                        // at min2.
                        putSurroundingTextExtras(editorInfo, length != i5 ? TextUtils.concat(charSequence.subSequence(i6, i6 + min2), charSequence.subSequence(i2, i2 + min)) : charSequence.subSequence(i6, i6 + i4), min2, i7);
                    }
                }
            }
        }
    }

    public static void putSurroundingTextExtras(EditorInfo editorInfo, CharSequence charSequence, int i, int i2) {
        // Creates the bundle only if missing, keeping any extras already set.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        if (charSequence != null) {
            // Copies the text into a new SpannableStringBuilder; null stays null and is stored as
            // null.
            charSequence = new SpannableStringBuilder(charSequence);
        }
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", charSequence);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", i);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", i2);
    }

    public static final class Api30Impl {
        public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence) {
            // Offset 0 means the whole given text is the surrounding text; the platform reads the
            // selection from the EditorInfo.
            editorInfo.setInitialSurroundingSubText(charSequence, 0);
        }
    }
}
