/*
 * Contract for filling a ViraApp's injected fields from a component.
 */
package app.di;

import ai.ralrevia.app.ViraApp;

public interface ViraAppInjector {
    void injectViraApp(ViraApp app);
}
