/*
 * Builds a fresh initial value on each call, selected by kind. Kinds 0 to 3 wrap a starting value
 * in a new mutable state that uses NeverEqualPolicy. Any other kind builds a new default
 * OkHttpClient.
 */
package app.circleanimation;

import okhttp3.OkHttpClient;

import app.state3.NeverEqualPolicy;

import runtime.FlowKt;

import functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FlowKt.mutableStateOf(CircleStep.Step1, NeverEqualPolicy.INSTANCE);
            case 1:
                return FlowKt.mutableStateOf(Boolean.FALSE, NeverEqualPolicy.INSTANCE);
            case 2:
                return FlowKt.mutableStateOf("", NeverEqualPolicy.INSTANCE);
            case 3:
                return FlowKt.mutableStateOf(null, NeverEqualPolicy.INSTANCE);
        }
        return new OkHttpClient.Builder().build();
    }
}
