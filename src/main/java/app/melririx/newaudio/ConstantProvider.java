/*
 * Produces a fresh initial value on each call, selected by kind. The value is a Compose snapshot
 * state holding 0, false, true or null, the Unit singleton, or a kotlinx coroutines channel. Each
 * invoke builds a new state object, so two calls never share one holder.
 */
package app.melririx.newaudio;

import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.coroutines.channels.ChannelKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class ConstantProvider implements Function0 {
    public final int kind;

    public ConstantProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 1:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return Unit.INSTANCE;
            case 5:
                return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 7:
                return Unit.INSTANCE;
            default:
                // Any kind above 7 or below 0 lands here. Capacity 0 makes a rendezvous channel,
                // in which a send suspends until a receiver takes the element.
                return ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        }
    }
}
