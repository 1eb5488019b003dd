/*
 * Contract for a name that can be read now, observed as a Flow, and reset.
 */
package app.contract;

import kotlinx.coroutines.flow.Flow;

public interface TextSource {

    String getName();

    Flow<String> observeName();

    void reset();
}
