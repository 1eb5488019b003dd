/*
 * Returns a default object for kinds 0 to 11 and a default branch. The result is a string, boolean
 * or sheet-type snapshot state, a plugin registry, a 50 dp size, a memory cache, an int state, a
 * none marker or Unit, while kind 4 throws instead. A structural equality policy is built on every
 * call before the switch, even for kinds that never use it.
 */
package app.melririx.newaudio;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import ai.ralrevia.app.ViraApp;
import app.coroutines.ChannelFactory;
import app.gallery.DefaultValueSupplier;
import app.palette.background.SheetType;
import cache.MemoryCache;
import defaults.DefaultPlugin;
import flow.FlowKt;
import geometry.CursorColumns;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt;
import plugins.Plugin;
import plugins.PluginRegistry;
import snapshot.Closeables;
import values.NoneValue;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class FallbackProvider implements Function0 {
    public final int kind;

    public FallbackProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        switch (kind) {
            case 0:
                // Kind 0 starts with the text ALL, compared by equals through the structural
                // policy.
                return FlowKt.mutableStateOf("ALL", policy);
            case 1:
                {
                    // Service lookup over the single bundled plugin implementation.
                    Iterator iterator;
                    try {
                        // The list holds exactly one DefaultPlugin. Any Throwable raised while
                        // building it is rethrown as ServiceConfigurationError, keeping the same
                        // message and cause.
                        iterator = Arrays.asList(new Plugin[]{new DefaultPlugin()}).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    // The iterator is turned into a sequence and collected into a list before
                    // PluginRegistry.create sees it, so the registry receives a one-element List.
                    return PluginRegistry.create(SequencesKt.toList(SequencesKt.asSequence(iterator)));
                }
            case 2:
                return FlowKt.mutableStateOf(Boolean.FALSE, policy);
            case 3:
                return CursorColumns.dp(50.0F);
            case 4:
                // Kind 4 has no default value, and calling it always throws IllegalStateException.
                throw new IllegalStateException("nothing provided");
            case 5:
                return FlowKt.mutableStateOf(Boolean.FALSE, policy);
            case 6:
                {
                    int marker = ViraApp.marker;
                    MemoryCache.Builder builder = new MemoryCache.Builder();
                    // The cache builder gets a DefaultValueSupplier constructed with 2 before
                    // build. Each call makes a new builder and a new cache.
                    builder.supplier = new DefaultValueSupplier(2);
                    return builder.build();
                }
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Closeables.mutableIntStateOf(0);
            case 9:
                return NoneValue.INSTANCE;
            case 10:
                return FlowKt.mutableStateOf(SheetType.ContinuableError.instance, policy);
            case 11:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
