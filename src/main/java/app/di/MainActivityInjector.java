/*
 * Contract for filling a MainActivity's injected fields from a component.
 */
package app.di;

import ai.ralrevia.app.MainActivity;

public interface MainActivityInjector {

    void injectMainActivity(
            MainActivity activity
    );
}
