package app.ui.actions;

import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;

import androidx.compose.material3.SnackbarHostState;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.conscrypt.OpenSSLProvider;

import app.ui3.HelperFunctionKt;

/**
 * Reads a JSON object into D8.B_2. Both "filename" and "contents" are required, key order is free,
 * and other keys are skipped.
 */
public final class FileContentsAdapter implements E8.c_2.a_2 {
    // Merges two foreground styles; when both are brush styles, an unset alpha in other falls back to style.
    public static androidx.compose.ui.text.style.TextForegroundStyle mergeForegroundStyle(androidx.compose.ui.text.style.TextForegroundStyle style, androidx.compose.ui.text.style.TextForegroundStyle other) {
        boolean otherIsBrush = other instanceof androidx.compose.ui.text.style.BrushStyle;
        if (otherIsBrush && style instanceof androidx.compose.ui.text.style.BrushStyle) {
            androidx.compose.ui.text.style.BrushStyle otherBrush = (androidx.compose.ui.text.style.BrushStyle) other;
            androidx.compose.ui.text.style.BrushStyle otherAlphaSource = (androidx.compose.ui.text.style.BrushStyle) other;
            kotlin.jvm.functions.Function0 alphaFallback = style::getAlpha;
            float alpha = otherAlphaSource.getAlpha();
            // A NaN alpha means unset. The fallback built from style is evaluated only in that
            // case.
            float resolvedAlpha = Float.isNaN(alpha) ? ((Number) alphaFallback.invoke()).floatValue() : alpha;
            androidx.compose.ui.graphics.ShaderBrush brush = otherBrush.getValue();
            style = new androidx.compose.ui.text.style.BrushStyle(brush, resolvedAlpha);
        } else if (otherIsBrush && !(style instanceof androidx.compose.ui.text.style.BrushStyle)) {
            style = other;
        } else if (otherIsBrush || !(style instanceof androidx.compose.ui.text.style.BrushStyle)) {
            // Only reached when neither style nor other is a brush. If style is a brush and other
            // is not, style is returned unchanged.
            style = other.takeOrElse(kotlin.LazyKt.lazyOf(style)::getValue);
        }
        return style;
    }

    /**
     * If otherKey equals key, the second put replaces the first value. The returned builder is new
     * and empty, unrelated to the entries.
     */
    public static StringBuilder putEntries(OpenSSLProvider provider, String key, String value, String otherKey, String otherValue) {
        provider.put(key, value);
        provider.put(otherKey, otherValue);
        return new StringBuilder();
    }

    /**
     * expression is the text reported if getString returns null.
     */
    public static void showStringMessage(Context context, int resId, String expression, SnackbarHostState snackbarHostState, kotlinx.coroutines.CoroutineScope scope) {
        String string = context.getString(resId);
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
                // Flag 2 is Base64.NO_WRAP. Malformed Base64 throws IllegalArgumentException from
                // decode.
                contents = Base64.decode(jsonReader.nextString(), 2);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // With both keys absent the message is "Missing required properties: filename contents". A
        // key present twice keeps its last value.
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
