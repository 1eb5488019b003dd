/*
 * Each child thread inherits a new HashMap copy of the parent's map, or null when the parent's map
 * is null.
 */
package app.logging;

import java.util.HashMap;
import java.util.Map;

public final class MapInheritableThreadLocal<K, V> extends InheritableThreadLocal<Map<K, V>> {

  @Override
  public Map<K, V> childValue(Map<K, V> parentValue) {
    return parentValue == null ? null : new HashMap<>(parentValue);
  }
}
