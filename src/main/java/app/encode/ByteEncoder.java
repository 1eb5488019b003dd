/*
 * Writes one byte per call into a shared StringBuilder, so the builder collects the encoded text
 * across calls. A byte in either safeBytes or parameterSafeBytes is appended as a character. A
 * space becomes '+' when spaceToPlus is set, and anything else goes through percentEncode.
 */
package app.encode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ByteEncoder implements Function1 {
    public final StringBuilder builder;
    public final boolean spaceToPlus;

    public ByteEncoder(StringBuilder sb, boolean z4) {
        this.builder = sb;
        this.spaceToPlus = z4;
    }

    @Override
    public final Object invoke(Object obj) {
        Byte b = (Byte) obj;
        boolean contains = WebViewContentHolder.safeBytes.contains(b);
        StringBuilder sb = this.builder;
        byte c = b.byteValue();
        // safe bytes are written as they are, everything else is percent-encoded
        if (contains || WebViewContentHolder.parameterSafeBytes.contains(b)) {
            sb.append((char) c);
        } else if (this.spaceToPlus && c == ' ') {
            sb.append('+');
        } else {
            sb.append(WebViewContentHolder.percentEncode(c));
        }
        return Unit.INSTANCE;
    }
}
