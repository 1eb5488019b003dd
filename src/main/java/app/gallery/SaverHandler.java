/*
 * A Function2 with two bodies chosen by index. Index 0 turns a PermissionResult into a list for a
 * list saver. Any other index unboxes two Long arguments and returns Unit.
 */
package app.gallery;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SaverHandler implements kotlin.jvm.functions.Function2 {
    public final int index;

    public SaverHandler(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                androidx.compose.runtime.saveable.SaverScope listSaver = (androidx.compose.runtime.saveable.SaverScope) obj;
                PermissionResult it = (PermissionResult) obj2;
                Intrinsics.checkNotNullParameter(listSaver, "$this$listSaver");
                Intrinsics.checkNotNullParameter(it, "it");
                // Only PermissionDenied can be saved; any other PermissionResult throws
                // NoWhenBranchMatchedException. The saved list is the tag "PermissionDenied"
                // followed by the permanently flag, for example [PermissionDenied, true].
                if (!(it instanceof PermissionResult.PermissionDenied)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return kotlin.collections.CollectionsKt.listOf(new Object[]{"PermissionDenied", ((PermissionResult.PermissionDenied) it).getPermanently()});
            default:
                ((Long) obj).longValue();
                ((Long) obj2).longValue();
                return Unit.INSTANCE;
        }
    }
}
