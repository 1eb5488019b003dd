/*
 * Holds three static helpers and a JSON reader that turns an object with filename and Base64
 * contents fields into a D8.B_2. The helpers merge two D4 styles, put two entries into a security
 * provider, and show a string resource as a short snackbar message in a given scope. The reader
 * requires both fields and skips unknown keys.
 */
package app.ui.actions;

import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;

import androidx.compose.material3.SnackbarHostState;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.conscrypt.OpenSSLProvider;

import app.ui3.HelperFunctionKt;

public final class FileContentsAdapter implements E8.c_2.a_2 {
    // Merges two foreground styles; when both are brush styles, an unset alpha in other falls back to style.
    public static D4.k_2 mergeForegroundStyle(D4.k_2 style, D4.k_2 other) {
        // Once both-brush and only-other-brush are handled, the third test can only pass when
        // other is not a b_2 and style is not a b_2 either; when style is a b_2 and other is not,
        // style is returned unchanged.
        boolean otherIsBrush = other instanceof D4.b_2;
        if (otherIsBrush && style instanceof D4.b_2) {
            D4.b_2 otherBrush = (D4.b_2) other;
            D4.b_2 otherAlphaSource = (D4.b_2) other;
            D4.l_2 alphaFallback = new D4.l_2(style);
            float alpha = otherAlphaSource.b;
            // Float.isNaN is needed because NaN never equals itself, so an equality test could not
            // detect it.
            float resolvedAlpha = Float.isNaN(alpha) ? ((Number) alphaFallback.invoke()).floatValue() : alpha;
            R3.t0_2 brush = otherBrush.a;
            style = new D4.b_2(brush, resolvedAlpha);
        } else if (otherIsBrush && !(style instanceof D4.b_2)) {
            style = other;
        } else if (otherIsBrush || !(style instanceof D4.b_2)) {
            style = other.d(new D4.m_2(style));
        }
        return style;
    }

    public static StringBuilder putEntries(OpenSSLProvider provider, String key, String value, String otherKey, String otherValue) {
        provider.put(key, value);
        provider.put(otherKey, otherValue);
        // Returns a new empty builder that has no link to the entries just added.
        return new StringBuilder();
    }

    public static void showStringMessage(Context context, int resId, String expression, SnackbarHostState snackbarHostState, Kb.c_2 scope) {
        String string = context.getString(resId);
        // Throws NullPointerException naming the expression text if getString returned null,
        // before any message is shown.
        Intrinsics.checkNotNullExpressionValue(string, expression);
        HelperFunctionKt.showShortMessage(snackbarHostState, scope, string);
    }

    @Override // E8.c_2.a_2
    public final Object b(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        byte[] contents = null;
        String filename = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            if (nextName.equals("filename")) {
                filename = jsonReader.nextString();
                if (filename == null) {
                    throw new NullPointerException("Null filename");
                }
            } else if (nextName.equals("contents")) {
                // Flag 2 is Base64.NO_WRAP; malformed Base64 text makes decode throw
                // IllegalArgumentException.
                contents = Base64.decode(jsonReader.nextString(), 2);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Missing fields are listed filename first; e.g. an empty object gives "Missing required
        // properties: filename contents".
        String missing = filename == null ? " filename" : "";
        if (contents == null) {
            missing = missing.concat(" contents");
        }
        if (missing.isEmpty()) {
            return new D8.B_2(filename, contents);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }
}
