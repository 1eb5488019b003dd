/*
 * Contract for one startup component: create returns its value from a Context, and getDependencies
 * names initializers that must run first.
 */
package startup;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {
    public T create(Context context);

    List<Class<? extends Initializer<?>>> getDependencies();
}
