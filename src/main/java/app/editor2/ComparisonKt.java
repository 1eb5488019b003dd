/*
 * Static helpers for an editor, plus a key-event mapper. The helpers shift slots in object arrays,
 * trace connected near-white pixel regions of a bitmap into paths, scan character sequences for
 * markdown link destinations and labels, look up text layout lines, and build copies of state
 * objects. The logging helpers record each message as a Sentry breadcrumb through logRecord before
 * writing it to logcat. The static methods keep no state of their own. The only mutable thing
 * shared with a caller is the visited grid given to findOpaquePaths, which persists across calls
 * so each pixel is traced at most once. mapKeyEventToKeyCode is the instance method that satisfies
 * KeyHandler.
 */
package app.editor2;

import input.KeyConversions;

import arrays.ArrayCopy;

import paths.PathBuilder;
import paths.PathFactory;

import markdown.StringResources;

import tuples.Pair;

import collections.Collection2;
import collections.ListUtils;

import android.graphics.Bitmap;
import android.text.Layout;
import android.util.Log;
import android.view.KeyEvent;

import keys.KeyCodeMatcher;
import keys.KeyEvents;

import app.ticketing.webview.TicketingWebViewState;
import ticketing.TokenStatus;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;
import io.sentry.SentryLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import intrinsics.Intrinsics;

import textinput.KeyCodes;
import textinput.KeyHandler;
import textinput.KeyHandlerDefaults;

import app.palette.editbrush.EditBrushState;

/**
 * Implements KeyHandler only through mapKeyEventToKeyCode; every other member is static and needs
 * no instance.
 */
public class ComparisonKt implements KeyHandler {

    /**
     * Returns a new array two longer than objArr, with obj at index i and obj2 at i + 1; elements
     * before i keep their places and those from i on move two places right. Example: [a, b, c]
     * with i = 1 gives [a, obj, obj2, b, c]. i must lie between 0 and objArr.length.
     */
    public static final Object[] insertTwoAt(Object[] objArr, int i, Object obj, Object obj2) {
        Object[] objArr2 = new Object[objArr.length + 2];
        ArrayCopy.copyIntoDefault(objArr, objArr2, 0, i, 6);
        // Elements from i to the end land at i + 2 onward, leaving the two gap slots filled just
        // below.
        ArrayCopy.copyInto(objArr, objArr2, i + 2, i, objArr.length);
        objArr2[i] = obj;
        objArr2[i + 1] = obj2;
        return objArr2;
    }

    /**
     * Scans rows i (inclusive) to i2 (exclusive). Each near-white pixel not yet marked in zArr
     * seeds a flood fill over its 8-connected near-white region, using an explicit stack, and the
     * whole region becomes one path. zArr is indexed [row][column], must cover the whole bitmap
     * and is updated in place, so regions found here are skipped by later calls sharing the grid.
     * The fill is bounded only by the bitmap size, so it may leave the row band. With no unvisited
     * near-white pixel in the band the list is empty.
     */
    public static final ArrayList findOpaquePaths(Bitmap bitmap, int i, int i2, boolean[][] zArr) {
        ArrayList arrayList = new ArrayList();
        int width = bitmap.getWidth();
        for (int i3 = i; i3 < i2; i3++) {
            for (int i4 = 0; i4 < width; i4++) {
                if (!zArr[i3][i4] && isNearWhite(bitmap.getPixel(i4, i3))) {
                    PathBuilder path = PathFactory.create();
                    path.moveTo(i4, i3);
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(new Pair(Integer.valueOf(i4), Integer.valueOf(i3)));
                    int width2 = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // i5 and i6 hold the last pixel drawn; the first pop is the seed itself, which
                    // is within one step of them, so it adds a zero-length line.
                    int i5 = i4;
                    int i6 = i3;
                    // The list acts as a stack by removing its last element, so the most recently
                    // pushed neighbour is visited next (depth-first).
                    while (!arrayList2.isEmpty()) {
                        Pair pair = (Pair) arrayList2.remove(ListUtils.lastIndex(arrayList2));
                        int intValue = ((Number) pair.first).intValue();
                        int intValue2 = ((Number) pair.second).intValue();
                        // A pixel can be pushed several times before it is visited, so the checks
                        // are repeated on pop; a duplicate entry then fails the visited test and
                        // is dropped.
                        if (intValue >= 0 && intValue < width2 && intValue2 >= 0 && intValue2 < height && !zArr[intValue2][intValue] && isNearWhite(bitmap.getPixel(intValue, intValue2))) {
                            // Marking on visit rather than on push is what lets the duplicate
                            // stack entries above be discarded.
                            zArr[intValue2][intValue] = true;
                            // Only a pixel within one step of the last one, diagonals included, is
                            // joined by a line. After backtracking the popped pixel is usually
                            // farther away, so moveTo starts a new subpath instead of drawing
                            // across the region. Example: after (5,5), popping (5,6) draws a line,
                            // popping (9,2) moves.
                            if (Math.abs(intValue - i5) <= 1 && Math.abs(intValue2 - i6) <= 1) {
                                path.lineTo(intValue, intValue2);
                            } else {
                                path.moveTo(intValue, intValue2);
                            }
                            // Pushes the four edge neighbours, then the four diagonal ones; by
                            // stack order the last pushed, (x - 1, y + 1), is visited first.
                            Pair<Integer, Integer>[] pairArr = new Pair[8];
                            pairArr[0] = new Pair<>(Integer.valueOf(intValue + 1), Integer.valueOf(intValue2));
                            pairArr[1] = new Pair<>(Integer.valueOf(intValue - 1), Integer.valueOf(intValue2));
                            pairArr[2] = new Pair<>(Integer.valueOf(intValue), Integer.valueOf(intValue2 + 1));
                            pairArr[3] = new Pair<>(Integer.valueOf(intValue), Integer.valueOf(intValue2 - 1));
                            pairArr[4] = new Pair<>(Integer.valueOf(intValue + 1), Integer.valueOf(intValue2 + 1));
                            pairArr[5] = new Pair<>(Integer.valueOf(intValue - 1), Integer.valueOf(intValue2 - 1));
                            pairArr[6] = new Pair<>(Integer.valueOf(intValue + 1), Integer.valueOf(intValue2 - 1));
                            pairArr[7] = new Pair<>(Integer.valueOf(intValue - 1), Integer.valueOf(intValue2 + 1));
                            for (Pair pair2 : ListUtils.listOf(pairArr)) {
                                int intValue3 = ((Number) pair2.first).intValue();
                                int intValue4 = ((Number) pair2.second).intValue();
                                // Filters neighbours before pushing, so only in-bounds, unvisited
                                // near-white pixels take stack space.
                                if (intValue3 >= 0 && intValue3 < width2 && intValue4 >= 0 && intValue4 < height && !zArr[intValue4][intValue3] && isNearWhite(bitmap.getPixel(intValue3, intValue4))) {
                                    arrayList2.add(new Pair(Integer.valueOf(intValue3), Integer.valueOf(intValue4)));
                                }
                            }
                            i6 = intValue2;
                            i5 = intValue;
                        }
                    }
                    // The path is added only after the stack empties, so it covers one whole
                    // connected region.
                    arrayList.add(path);
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns a new array two shorter, with the elements at i and i + 1 dropped and later ones
     * moved two places left. Example: [a, b, c, d] with i = 1 gives [a, d]. i + 2 must not exceed
     * objArr.length.
     */
    public static final Object[] removeTwoAt(Object[] objArr, int i) {
        Object[] objArr2 = new Object[objArr.length - 2];
        ArrayCopy.copyIntoDefault(objArr, objArr2, 0, i, 6);
        ArrayCopy.copyInto(objArr, objArr2, i, i + 2, objArr.length);
        return objArr2;
    }

    /**
     * Returns a new array one shorter without the element at i; [a, b, c] with i = 0 gives [b, c].
     * An empty input fails when the new array is sized, since its length would be -1.
     */
    public static final Object[] removeAt(Object[] objArr, int i) {
        Object[] objArr2 = new Object[objArr.length - 1];
        ArrayCopy.copyIntoDefault(objArr, objArr2, 0, i, 6);
        ArrayCopy.copyInto(objArr, objArr2, i, i + 1, objArr.length);
        return objArr2;
    }

    /**
     * Compares the i2 elements of objArr starting at offset i with the list, pair by pair through
     * Intrinsics.areEqual. A length mismatch returns false before any element is read; i2 = 0 with
     * an empty list returns true.
     */
    public static final boolean matchesListAt(Object[] objArr, int i, int i2, List list) {
        if (i2 == list.size()) {
            for (int i3 = 0; i3 < i2; i3++) {
                if (!Intrinsics.areEqual(objArr[i + i3], list.get(i3))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Formats the i2 elements starting at offset i as "[a, b, c]", and i2 = 0 gives "[]". An
     * element that is the same object as collection2 prints as "(this Collection)", which keeps a
     * collection holding itself from recursing forever. The capacity i2 * 3 + 2 is only a starting
     * size.
     */
    public static final String arrayToString(Object[] objArr, int i, int i2, Collection2 collection2) {
        StringBuilder sb = new StringBuilder((i2 * 3) + 2);
        sb.append("[");
        for (int i3 = 0; i3 < i2; i3++) {
            if (i3 > 0) {
                sb.append(", ");
            }
            Object obj = objArr[i + i3];
            if (obj == collection2) {
                sb.append("(this Collection)");
            } else {
                sb.append(obj);
            }
        }
        sb.append("]");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    /**
     * Builds one breadcrumb from the message and level and adds it through Sentry.addBreadcrumb;
     * every log helper below calls this before logcat. The tag is attached only when non-null, and
     * the throwable only through its message, so a throwable with a null message leaves nothing in
     * the breadcrumb.
     */
    public static void logRecord(String tag, SentryLevel level, String message, Throwable th) {
        Breadcrumb breadcrumb = new Breadcrumb();
        breadcrumb.e = "Logcat";
        breadcrumb.b = message;
        breadcrumb.f = level;
        if (tag != null) {
            breadcrumb.b(tag, "tag");
        }
        if (th != null && th.getMessage() != null) {
            breadcrumb.b(th.getMessage(), "throwable");
        }
        Sentry.addBreadcrumb(breadcrumb);
    }

    /**
     * Null-tolerant ordering: the same reference on both sides, two nulls included, gives 0; null
     * sorts before any non-null value; otherwise compareTo decides. Example: (null, "a") gives -1
     * and ("a", null) gives 1.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Each pattern is tried first as a plain substring, then as a regular expression that must
     * match the whole string, and the first hit returns true. Example: "a.c" is not a substring of
     * "abc" but matches it as a regex. An empty list returns false.
     */
    public static boolean containsAnyPattern(String str, List list) {
        if (list.isEmpty()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            if (str.contains(str2)) {
                return true;
            }
            try {
                if (str.matches(str2)) {
                    return true;
                }
            } catch (Exception unused) {
            }
        }
        return false;
    }

    /**
     * Records an ERROR breadcrumb, then writes the same message to logcat with Log.e.
     */
    public static void logError(String tag, String message) {
        logRecord(tag, SentryLevel.ERROR, message, null);
        Log.e(tag, message);
    }

    /**
     * Like logError, but the throwable goes to both the breadcrumb, as its message only, and to
     * Log.e with its stack trace.
     */
    public static void logErrorWithThrowable(String tag, String message, Throwable th) {
        logRecord(tag, SentryLevel.ERROR, message, th);
        Log.e(tag, message, th);
    }

    /**
     * Returns what EditBrushState.copyWith builds from the state and a fixed argument list; the
     * receiver must be non-null.
     */
    public static final EditBrushState withDefaultStyle(EditBrushState editBrushState) {
        Intrinsics.checkNotNullParameter(editBrushState, "<this>");
        return EditBrushState.copyWith(editBrushState, false, false, false, false, false, 0L, 47);
    }

    public static final int getLineIndexForOffset(Layout layout, int i, boolean z) {
        if (i <= 0) {
            return 0;
        }
        if (i >= layout.getText().length()) {
            return layout.getLineCount() - 1;
        }
        int lineForOffset = layout.getLineForOffset(i);
        int lineStart = layout.getLineStart(lineForOffset);
        int lineEnd = layout.getLineEnd(lineForOffset);
        if (lineStart == i || lineEnd == i) {
            return lineStart == i ? z ? lineForOffset - 1 : lineForOffset : z ? lineForOffset : lineForOffset + 1;
        }
        return lineForOffset;
    }

    /**
     * Shifts i right by i2 and keeps the low five bits, so the result is 0 to 31 even for negative
     * i, because the mask drops the copied sign bits. Example: i = 864 (binary 1101100000) with i2
     * = 5 gives 27.
     */
    public static final int extractBits(int i, int i2) {
        return (i >> i2) & 31;
    }

    /**
     * Reads i as a packed ARGB colour and is true only when red, green and blue each exceed 200.
     * Alpha is ignored, so a transparent pixel with light colour bytes also counts. Example:
     * 0xFFC9C9C9 (201 per channel) is true; 0xFFC8FFFF is false because red is 200.
     */
    public static final boolean isNearWhite(int i) {
        return ((i >> 16) & 255) > 200 && ((i >> 8) & 255) > 200 && (i & 255) > 200;
    }

    /**
     * Returns the smaller of two non-null values; on a tie the first argument wins.
     */
    public static Comparable minComparable(Comparable comparable, Comparable comparable2) {
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        if (comparable.compareTo(comparable2) <= 0) {
            return comparable;
        }
        return comparable2;
    }

    /**
     * Nulls positions i inclusive to i2 exclusive; nothing changes when i >= i2.
     */
    public static final void fillNulls(Object[] objArr, int i, int i2) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        while (i < i2) {
            objArr[i] = null;
            i++;
        }
    }

    /**
     * A zero f returns element unchanged. Any other value, negatives included, goes as the fourth
     * float argument to a_2.b with fixed other arguments, and that result is returned.
     */
    public static final androidx.compose.ui.f_2 withOptionalAlpha(androidx.compose.ui.f_2 element, float f) {
        if (f != 0.0f) {
            return androidx.compose.ui.graphics.a_2.b(element, 0.0f, 0.0f, 0.0f, f, null, false, 130815);
        }
        return element;
    }

    /**
     * Returns the end of a link destination starting at i, or -1 when none is valid there; i at or
     * past the end gives -1. A '<' at i selects the bracketed form in the loop at the bottom; any
     * other character selects the plain form.
     */
    public static int findLinkEnd(int i, CharSequence value) {
        if (i >= value.length()) {
            return -1;
        }
        if (value.charAt(i) != '<') {
            // In the plain form, i3 counts '(' opened during this scan, so balanced pairs stay
            // inside the destination.
            int i3 = 0;
            int i4 = i;
            while (i4 < value.length()) {
                char charAt2 = value.charAt(i4);
                // The scan stops at a space or NUL, at another control character, or at a ')' that
                // closes no '(' opened in this scan, and returns that index. More than 32 open
                // parentheses give -1. A stop on the first character gives -1 because the
                // destination would be empty, and running off the end returns value.length().
                // Example: "a(b))" from 0 returns 4, the second ')'.
                if (charAt2 != 0 && charAt2 != ' ') {
                    if (charAt2 != '\\') {
                        if (charAt2 == '(') {
                            i3++;
                            if (i3 > 32) {
                                return -1;
                            }
                        } else if (charAt2 == ')') {
                            if (i3 == 0) {
                                return i4;
                            }
                            i3--;
                        } else if (Character.isISOControl(charAt2)) {
                            if (i4 == i) {
                                return -1;
                            }
                            return i4;
                        }
                    } else {
                        // A backslash before an escapable character skips that character too, so
                        // an escaped parenthesis neither opens nor closes nesting.
                        int nextIndex = i4 + 1;
                        if (StringResources.isEscapable(nextIndex, value)) {
                            i4 = nextIndex;
                        }
                    }
                    i4++;
                } else {
                    if (i4 == i) {
                        return -1;
                    }
                    return i4;
                }
            }
            return value.length();
        }
        // Bracketed form: i walks one character at a time from the '<'. A '>' returns i + 2, the
        // index just past it; a newline, another '<' or the end of text gives -1. Example: "<ab>"
        // from 0 returns 4.
        while (true) {
            int nextIndex = i + 1;
            if (nextIndex >= value.length()) {
                return -1;
            }
            char charAt = value.charAt(nextIndex);
            if (charAt == '\n' || charAt == '<') {
                break;
            }
            if (charAt == '>') {
                return i + 2;
            }
            // An escape moves i onto the escaped character, so the next check looks past it and an
            // escaped '>' does not close the destination.
            if (charAt == '\\') {
                int i5 = i + 2;
                if (StringResources.isEscapable(i5, value)) {
                    nextIndex = i5;
                }
            }
            i = nextIndex;
        }
        return -1;
    }

    /**
     * Scans from i for the closing ']' of a label and returns its index; an unescaped '[' met
     * first returns -1. Reaching the end returns value.length(), which signals that no ']' was
     * found. Example: "ab]" from 0 gives 2; "a[b]" gives -1.
     */
    public static int extractIndexAtOffset(int i, CharSequence value) {
        while (i < value.length()) {
            char charAt = value.charAt(i);
            if (charAt != '\\') {
                if (charAt == '[') {
                    return -1;
                }
                if (charAt == ']') {
                    return i;
                }
            } else {
                int i2 = i + 1;
                if (StringResources.isEscapable(i2, value)) {
                    i = i2;
                }
            }
            i++;
        }
        return value.length();
    }

    /**
     * Returns the index of the first unescaped c at or after i, or charSequence.length() if none.
     * When c is ')', an unescaped '(' met first returns -1, so a nested opening parenthesis ends
     * the search. Example: "ab(c)" with c = ')' from 0 gives -1.
     */
    public static int listOf(CharSequence charSequence, int i, char c) {
        int i2 = i;
        while (i2 < charSequence.length()) {
            char charAt = charSequence.charAt(i2);
            if (charAt == '\\' && StringResources.isEscapable(i2 + 1, charSequence)) {
                i2++;
            } else if (charAt == c) {
                return i2;
            } else if (c == ')' && charAt == '(') {
                return -1;
            }
            i2++;
        }
        return charSequence.length();
    }

    /**
     * Records a WARNING breadcrumb, then writes the message to logcat with Log.w.
     */
    public static void logWarning(String tag, String message) {
        logRecord(tag, SentryLevel.WARNING, message, null);
        Log.w(tag, message);
    }

    /**
     * Like logWarning, with the throwable's message in the breadcrumb and the full throwable
     * passed to Log.w.
     */
    public static void logWarningWithThrowable(String tag, String message, Throwable th) {
        logRecord(tag, SentryLevel.WARNING, message, th);
        Log.w(tag, message, th);
    }

    /**
     * Returns what TicketingWebViewState.copyWith builds from state, the new tokenStatus and a
     * fixed list of other arguments; both parameters must be non-null.
     */
    public static final TicketingWebViewState copy(TicketingWebViewState state, TokenStatus tokenStatus) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(tokenStatus, "tokenStatus");
        return TicketingWebViewState.copyWith(state, tokenStatus, false, null, false, false, false, false, false, 254);
    }

    /**
     * The breadcrumb uses ERROR level, the same as logError; only the logcat call differs.
     */
    public static void logWtf(String tag, String message, Exception e) {
        logRecord(tag, SentryLevel.ERROR, message, e);
        Log.wtf(tag, message, e);
    }

    /**
     * Maps a key event to an integer editor command, 0 meaning no mapping. Modifiers are tested in
     * a fixed order: Ctrl with Shift, then Ctrl, then Shift, then none. Each event therefore lands
     * in exactly one branch, and a key unmatched there returns 0 rather than trying another
     * branch. Alt and other modifiers are not checked, so such events are mapped by their Ctrl and
     * Shift state alone.
     */
    @Override
    public int mapKeyEventToKeyCode(KeyEvent event) {
        int defaults = KeyHandlerDefaults.DEFAULT;
        // With Ctrl and Shift only Z is mapped, to the same code as Ctrl+Y; any other key gives 0,
        // so for example Ctrl+Shift+C does not copy.
        if (event.isCtrlPressed() && event.isShiftPressed()) {
            if (KeyCodeMatcher.matches(KeyConversions.fromKeyCode(event.getKeyCode()), KeyCodes.Z)) {
                return 47;
            }
            return 0;
        }
        else if (event.isCtrlPressed()) {
            // This branch reads the key through KeyEvents.keyOf(event), while the others convert
            // getKeyCode(); Ctrl+C and Ctrl+Insert share one result.
            long keyCode = KeyEvents.keyOf(event);
            if (KeyCodeMatcher.matches(keyCode, KeyCodes.C) || KeyCodeMatcher.matches(keyCode, KeyCodes.INSERT)) {
                return 17;
            } else if (KeyCodeMatcher.matches(keyCode, KeyCodes.V)) {
                return 18;
            } else if (KeyCodeMatcher.matches(keyCode, KeyCodes.X)) {
                return 19;
            } else if (KeyCodeMatcher.matches(keyCode, KeyCodes.A)) {
                return 26;
            } else if (KeyCodeMatcher.matches(keyCode, KeyCodes.Y)) {
                return 47;
            } else if (KeyCodeMatcher.matches(keyCode, KeyCodes.Z)) {
                return 46;
            } else {
                return 0;
            }
        }
        else if (event.isShiftPressed()) {

            // Shifted navigation keys get codes distinct from the unmodified ones below;
            // Shift+Insert returns 18, the same as Ctrl+V.
            long keyCodex = KeyConversions.fromKeyCode(event.getKeyCode());
            if (KeyCodeMatcher.matches(keyCodex, KeyCodes.DIRECTION_LEFT)) {
                return 27;
            } else if (KeyCodeMatcher.matches(keyCodex, KeyCodes.DIRECTION_RIGHT)) {
                return 28;
            } else if (KeyCodeMatcher.matches(keyCodex, KeyCodes.DIRECTION_UP)) {
                return 29;
            } else if (KeyCodeMatcher.matches(keyCodex, KeyCodes.DIRECTION_DOWN)) {
                return 30;
            } else if (KeyCodeMatcher.matches(keyCodex, KeyCodes.PAGE_UP)) {
                return 31;
            } else if (KeyCodeMatcher.matches(keyCodex, KeyCodes.PAGE_DOWN)) {
                return 32;
            } else if (KeyCodeMatcher.matches(keyCodex, KeyCodes.MOVE_HOME)) {
                return 39;
            } else if (KeyCodeMatcher.matches(keyCodex, KeyCodes.MOVE_END)) {
                return 40;
            } else if (KeyCodeMatcher.matches(keyCodex, KeyCodes.INSERT)) {
                return 18;
            } else {
                return 0;
            }
        }
        else {
            // With no Ctrl or Shift, the dedicated paste, cut and copy keys return the same codes
            // as Ctrl+V, Ctrl+X and Ctrl+C.
            long keyCodey = KeyConversions.fromKeyCode(event.getKeyCode());
            if (KeyCodeMatcher.matches(keyCodey, KeyCodes.DIRECTION_LEFT)) {
                return 1;
            } else if (KeyCodeMatcher.matches(keyCodey, KeyCodes.DIRECTION_RIGHT)) {
                return 2;
            } else if (KeyCodeMatcher.matches(keyCodey, KeyCodes.DIRECTION_UP)) {
                return 11;
            } else if (KeyCodeMatcher.matches(keyCodey, KeyCodes.DIRECTION_DOWN)) {
                return 12;
            } else if (KeyCodeMatcher.matches(keyCodey, KeyCodes.PAGE_UP)) {
                return 13;
            } else if (KeyCodeMatcher.matches(keyCodey, KeyCodes.PAGE_DOWN)) {
                return 14;
            } else if (KeyCodeMatcher.matches(keyCodey, KeyCodes.MOVE_HOME)) {
                return 7;
            } else if (KeyCodeMatcher.matches(keyCodey, KeyCodes.MOVE_END)) {
                return 8;
            } else if (KeyCodeMatcher.matches(keyCodey, KeyCodes.ENTER)) {
                return 44;
            } else if (KeyCodeMatcher.matches(keyCodey, KeyCodes.BACKSPACE)) {
                return 20;
            } else if (KeyCodeMatcher.matches(keyCodey, KeyCodes.DELETE)) {
                return 21;
            } else if (KeyCodeMatcher.matches(keyCodey, KeyCodes.PASTE)) {
                return 18;
            } else if (KeyCodeMatcher.matches(keyCodey, KeyCodes.CUT)) {
                return 19;
            } else if (KeyCodeMatcher.matches(keyCodey, KeyCodes.COPY)){
                return 17;
            } else if (KeyCodeMatcher.matches(keyCodey, KeyCodes.TAB)){
                return 45;
            } else {
                return 0;
            }
        }
    }
}
