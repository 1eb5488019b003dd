/*
 * Bridges a Compose SaveableStateRegistry to the AndroidX SavedStateRegistry. When state is
 * requested, it runs performSave and copies each key's value list into a fresh Bundle under the
 * same key.
 */
package app.platform.view;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.savedstate.SavedStateRegistry;

public final class BundleSaver implements SavedStateRegistry.SavedStateProvider {
    public final SaveableStateRegistry registry;

    public BundleSaver(SaveableStateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, List<Object>> entry : this.registry.performSave().entrySet()) {
            String str = entry.getKey();
            List<Object> value = entry.getValue();
            // putParcelableArrayList takes an ArrayList, so an ArrayList value is stored directly
            // and any other List is first copied into a new one.
            bundle.putParcelableArrayList(str, value instanceof ArrayList ? (ArrayList) value : new ArrayList<>((Collection) value));
        }
        return bundle;
    }
}
