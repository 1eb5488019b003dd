/*
 * A single release operation that can fail with the checked OperationException.
 */
package callbacks2;

import g9.OperationException;

public interface Releasable {

  void release() throws OperationException;
}
