/*
 * Bundles a kind code and two captured objects into a no-argument action whose invoke performs one
 * step chosen by kind. Kind 3 is the one branch that returns a computed value, built from the
 * selected entry key and a feature name; every other branch returns Za.z_2.a. Kinds 0 and 1 and
 * the default branch hand a wrapper object to util.ClickThrottle.run. The rest act on the captured
 * objects directly, several of them in a fixed two-step order.
 */
package app.ui.download;

import java.util.Map;

import jobs.TaskHandle;

import navigation.BackAction;

import prefs.PromptSettings;

import app.state3.s1_2;

public final class ThunkInvoker implements nb.a_2 {
    public final int kind;
    public final Object arg1, arg2;

    public ThunkInvoker(Object arg1, int kind, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                util.ClickThrottle.run(new OptionClick((nb.l_2) this.arg1, 1,
                    (options.OptionEntry.Item) this.arg2));
                break;
            }
            case 1: {
                util.ClickThrottle.run(new DeferredCall((files.FileRequest) this.arg1, 2, (String[]) this.arg2));
                break;
            }
            case 2: {
                access.AccessRequest request =
                    (access.AccessRequest) this.arg1;
                // If the request's status counts as granted, the continue action runs at once.
                // Otherwise the request is launched and the continue action is not invoked here.
                if (access.AccessStatus.isGranted(request.status()))
                    ((actions.ContinueAction) this.arg2).invoke();
                else
                    request.launch();

                break;
            }
            case 3: {
                String entry_string =
                    ((selection.SelectionModel) this.arg1).selected.key();
                selection.EditMode mode = (selection.EditMode) this.arg2;
                String nullable;
                // A null mode yields a null feature name. Ordinals 0 to 3 map to Enhancement,
                // Stylization, RemoveObjects and ChangeBackground, and any higher ordinal throws
                // Fb.u_2.
                if (mode != null ) {
                    features.Feature feature;
                    switch (mode.ordinal()) {
                        case 0: feature = features.Feature.Enhancement.INSTANCE; break;
                        case 1: feature = features.Feature.Stylization.INSTANCE; break;
                        case 2: feature = features.Feature.RemoveObjects.INSTANCE; break;
                        case 3: feature = features.Feature.ChangeBackground.INSTANCE; break;
                        default: throw new Fb.u_2();
                    }
                    nullable = (feature != null ? feature.getName() : null);
                } else
                    nullable = null;

                return H7.b_2.b0(ob.l_2.a(entry_string, nullable), s1_2.a);
            }
            case 4: {
                prompts.PromptChoice choice = (prompts.PromptChoice) this.arg2;
                ((nb.l_2) this.arg1).invoke(choice);

                break;
            }
            // The session closes first. The task handle is optional and is released only when
            // non-null.
            case 5: {
                ((session.SessionController) this.arg1).close();
                TaskHandle handle =
                    (TaskHandle) this.arg2;
                if (handle != null) {
                    handle.release();
                }
                break;
            }
            case 6: {
                Map container;
                playback.PlaybackModel model =
                    (playback.PlaybackModel) this.arg1;

                // A map is built from the current states value, and ReadyToPlay is put for the
                // track key, replacing any earlier status for that key. The map is then stored
                // back with setValue.
                container = ab.E_2.I((Map) model.states.getValue());
                container.put((playback.TrackKey) this.arg2, playback.PlaybackStatus.ReadyToPlay);
                model.states.setValue(container);
                break;
            }
            case 7: {
                studio.SaveJob job = new studio.SaveJob(
                    (util.PendingTask) this.arg2, null);
                Fb.e_2.c((Kb.c_2) this.arg1, null, null, job, 3);
                break;
            }
            case 8: {
                ((nb.a_2) this.arg1).invoke();
                ((BackAction) this.arg2).dismiss();
                break;
            }
            // Sets isFirstPrompt to true through SharedPreferences.Editor.apply, which writes to
            // disk asynchronously, then invokes the arg2 callback.
            case 9: {
                ((PromptSettings) this.arg1).sharedPreferences.edit()
                    .putBoolean("isFirstPrompt", true)
                    .apply();

                ((nb.a_2) this.arg2).invoke();

                break;
            }
            // The back action is dismissed before the OnBackClick event is sent.
            case 10: {
                ((BackAction) this.arg1).dismiss();
                ((features.EventSink) this.arg2).invoke(screen.ScreenEvent.OnBackClick.INSTANCE);

                break;
            }
            default: {
                util.ClickThrottle.run(new DeferredCall((widgets.FocusTarget) this.arg1, 15, (input.TextInput) this.arg2));
                break;
            }
        }
        return Za.z_2.a;
    }
}
