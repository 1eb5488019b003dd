/*
 * Single-method callback run with no arguments and no result.
 */
package callbacks;

public interface ActionCallback {
   void run();
}
