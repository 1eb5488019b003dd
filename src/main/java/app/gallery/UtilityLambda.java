package app.gallery;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.mediastore.MediaStoreFileView;
import app.navigation.Screen;
import app.options.Option;
import app.routes.NavOptionLambda;

import app.state3.s1_2;

/**
 * One Function1 for several small lambdas; index picks the body.
 */
public final class UtilityLambda implements Function1 {
    public final int index;

    public UtilityLambda(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                MediaStoreFileView image = (MediaStoreFileView) obj;
                Intrinsics.f(image, "item");
                // The item key is the image uri.
                return image.uri;
            case 1:
                b3.t_2 composable = (b3.t_2) obj;
                Intrinsics.f(composable, "$this$composable");
                return composable.c(0, c3.m_2.d(300, 0, null, 6), b3.v_2.e);
            case 2:
                Intrinsics.f((b3.t_2) obj, "$this$composable");
                return b3.k0_2.e(c3.m_2.d(1000, 0, null, 6), 2);
            case 3:
                String value = (String) obj;
                Intrinsics.f(value, "name");
                // Finds the Option whose name() equals the stored string. An unknown name throws
                // NoSuchElementException, so a renamed entry breaks restoring.
                Iterator it = Option.entries.iterator();
                while (it.hasNext()) {
                    Object obj3 = it.next();
                    if (Intrinsics.a(((Option) obj3).name(), value)) {
                        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(obj3, s1_2.a);
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            case 4:
                // Negates the value, for example 120 becomes -120, so the animation runs from the
                // opposite side.
                return Integer.valueOf(-((Integer) obj).intValue());
            case 5:
                F5.T_2 navigate = (F5.T_2) obj;
                Intrinsics.f(navigate, "$this$navigate");
                // Goes to the start route with the options from NavOptionLambda(3).
                navigate.a(Screen.Start.INSTANCE.route, new NavOptionLambda(3));
                return Unit.a;
            default:
                Boolean needsPermission = (Boolean) obj;
                // Returns the flag unchanged. The unboxing throws if the value is null.
                needsPermission.booleanValue();
                return needsPermission;
        }
    }
}
