package app.ui.screen;

import timber.log.Timber;

import app.state3.q1_2;

import kotlin.Unit;

public final class SimpleAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public SimpleAction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        final androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
        // Each kind returns a fixed value or does a fixed side effect; kind 2 and unknown kinds do
        // nothing.
        switch (this.kind) {
            case 0:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(L.RecorderDialog.BackConfirm, policy);
            case 1:
                Timber.Forest.d("clicked");
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return E2.j_2.m(0);
            case 4:
            {
                final q1_2 local = k6.n_2.a;
                return k6.d_2.a;
            }
            case 5:
                // Same as case 0 but with an empty key.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
            default:
                return Unit.INSTANCE;
        }
    }
}
