/*
 * Holds static arithmetic, string and map helpers, plus a() from the implemented interface, which
 * builds a new io.sentry.metrics.c_2 on every call.
 */
package app.misc;

import encoders.ProtoCodec;

import flow.MutableStateFlow;

import app.requests.tracking.RequestError;

import java.util.HashMap;

public final class MetricsHelper implements io.sentry.util.f_2.a_2 {
    public static int scaleAndOffset(int value, int divisor, int factor, int offset) {
        // Divides first, so the remainder is dropped: (7, 2, 3, 1) gives 7/2 = 3, 3*3 = 9, 9+1 =
        // 10; a zero divisor throws ArithmeticException.
        return (value / divisor * factor) + offset;
    }

    public static String appendChar(StringBuilder builder, String text, char ch) {
        builder.append(text);
        builder.append(ch);
        return builder.toString();
    }

    public static StringBuilder concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static HashMap singletonMap(Class cls, ProtoCodec protoCodec) {
        HashMap hashMap = new HashMap<>();
        hashMap.put(cls, protoCodec);
        return hashMap;
    }

    public static boolean checkWithOptions(boolean first, boolean second, MutableStateFlow mutableStateFlow, Object expected) {
        // Stores a new RequestError only if the flow still holds expected; otherwise it returns
        // false and leaves the flow unchanged.
        return mutableStateFlow.compareAndSet(expected, new RequestError(first, second));
    }

    @Override
    public Object a() {
        return new io.sentry.metrics.c_2();
    }
}
