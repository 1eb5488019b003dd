/*
 * Encodes one byte per call into a shared StringBuilder. A space becomes '+' or "%20" depending on
 * spaceToPlus. Other bytes are copied when safe and percent-encoded otherwise.
 */
package app.encode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UrlByteEncoder implements Function1 {
    public final boolean spaceToPlus;
    public final StringBuilder builder;
    /**
     * When true, bytes that are only in protocolSafeBytes are percent-encoded instead of copied.
     */
    public final boolean encodeFull;

    public UrlByteEncoder(boolean z4, StringBuilder sb, boolean z5) {
        this.spaceToPlus = z4;
        this.builder = sb;
        this.encodeFull = z5;
    }

    @Override
    public final Object invoke(Object obj) {
        Byte b = (Byte) obj;
        byte c = b.byteValue();
        StringBuilder sb = this.builder;
        // Space is tested before the safe sets, so it is never copied literally, even if a set
        // contains it.
        if (c == ' ') {
            if (this.spaceToPlus) {
                sb.append('+');
            } else {
                sb.append("%20");
            }
        } else if (WebViewContentHolder.safeBytes.contains(b) || (!this.encodeFull && WebViewContentHolder.protocolSafeBytes.contains(b))) {
            sb.append((char) b.byteValue());
        } else {
            sb.append(WebViewContentHolder.percentEncode(b.byteValue()));
        }
        return Unit.INSTANCE;
    }
}
