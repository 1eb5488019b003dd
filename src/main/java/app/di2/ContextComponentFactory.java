/*
 * Builds the AppComponent for a context: it starts a ComponentBuilder, puts Unit into the
 * builder's extras map under ComponentKeys.UNIT_KEY and then builds.
 */
package app.di2;

import kotlin.Unit;

import android.content.Context;

import java.util.Map;

public final class ContextComponentFactory implements ComponentProvider.ComponentFactory {
    public final AppComponent create(Context context) {
        ComponentSetup.ComponentBuilder componentBuilder = new ComponentSetup.ComponentBuilder(context);
        Unit unit = Unit.INSTANCE;
        ComponentExtras.Key<Unit> unitKey = ComponentKeys.UNIT_KEY;
        Map values = componentBuilder.extras.values;
        // A null value removes the key instead of storing it.
        if (unit != null) {
            values.put(unitKey, unit);
        } else {
            values.remove(unitKey);
        }
        // build runs after the extras map has been updated, so the component is built with the
        // UNIT_KEY entry present.
        return componentBuilder.build();
    }
}
