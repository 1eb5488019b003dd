/*
 * Logs an analytics event and then runs the wrapped action, with the event chosen by kind. Kind 0
 * logs a choose-file event, and any other kind logs a generate-button press. Because logging comes
 * first, an action that throws still leaves its event recorded.
 */
package app.editor;

import analytics.EventHandler;
import app.request.params.ParamSpec;
import events.ChooseFileEvent;

public final class EventEmitter implements nb.a_2 {
    public final int kind;
    public final EventHandler emitter;
    public final nb.a_2 action;

    public EventEmitter(EventHandler emitter, nb.a_2 action, int kind) {
        this.kind = kind;
        this.emitter = emitter;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            // The event is sent with a null second value.
            this.emitter.trackEvent(new ChooseFileEvent("choose_file", null));
            this.action.invoke();
            return Za.z_2.a;
            default:
            this.emitter.trackButton(new ParamSpec("cyraro_generate_button"));
            this.action.invoke();
            return Za.z_2.a;
        }
    }
}
