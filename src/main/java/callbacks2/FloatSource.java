/*
 * Supplies a single float value through getScale.
 */
package callbacks2;

public interface FloatSource {
  float getScale();
}
