package app.circleanimation;

import okhttp3.OkHttpClient;



import kotlin.jvm.functions.Function0;

/**
 * Factory for initial values chosen by kind. Cases 0 to 3 each return a new state holder that uses
 * NeverEqualPolicy.
 */
public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(CircleStep.Step1, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 1:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 2:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 3:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
        }
        // Every other kind builds a new OkHttpClient on each call.
        return new OkHttpClient.Builder().build();
    }
}
