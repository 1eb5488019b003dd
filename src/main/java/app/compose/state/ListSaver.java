/*
 * Flattens the PickerValues given as the second argument into a four-element Float list ordered x,
 * y, z, w. The first argument is unused.
 */
package app.compose.state;

import app.collections.ListFactory;

import kotlin.jvm.functions.Function2;

public final class ListSaver implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        PickerValues it = (PickerValues) obj2;
        return ListFactory.listOf(new Float[]{Float.valueOf(it.x), Float.valueOf(it.y), Float.valueOf(it.z), Float.valueOf(it.w)});
    }
}
