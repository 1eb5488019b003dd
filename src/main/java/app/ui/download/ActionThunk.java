/*
 * Bundles a kind code and two captured objects into a no-argument action. Its invoke casts the
 * objects according to kind and performs one step. Some kinds call the captured callback directly,
 * while kinds 1, 4 and 7 wrap the arguments in a DeferredAction tagged with the same number and
 * hand it to util.ClickThrottle.run. Kind 10 and any value outside 0 to 9 fall to the default
 * branch. invoke always returns Za.z_2.a.
 */
package app.ui.download;

import canvas.LayerSelector;

import navigation.BackAction;

import studio.StudioModel;

import widgets.SliderRange;

import app.state3.p0_2;

public final class ActionThunk implements nb.a_2 {
    public final int kind;
    public final Object arg1, arg2;

    public ActionThunk(Object arg1, int kind, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Forwards the option's title and value as the two arguments of the captured
            // two-argument callback.
            case 0: {
                options.OptionText option = (options.OptionText) this.arg2;
                String title = option.title;
                String value = option.value;
                ((nb.p_2) this.arg1).l(title, value);

                break;
            }
            case 1: {
                DeferredAction action = new DeferredAction(
                    (nb.l_2) this.arg1,
                    1,
                    (options.OptionEntry.Item) this.arg2
                );
                util.ClickThrottle.run(action);

                break;
            }
            case 2: {
                // arg2 is a state holder whose current value must be a TemplateState; only its
                // template id reaches the callback.
                String id =
                    ((templates.TemplateState) ((p0_2) this.arg2).getValue()).template.id;
                ((nb.l_2) this.arg1).invoke(id);
                break;
            }
            case 3: {
                editor.EditorSettings settings =
                    ((editor.EditorEntry) this.arg2).settings;
                ((nb.l_2) this.arg1).invoke(settings);
                break;
            }
            case 4: {
                DeferredAction action = new DeferredAction(
                    (effects.EffectPicker) this.arg1,
                    4,
                    (SliderRange) this.arg2
                );
                util.ClickThrottle.run(action);
                break;
            }
            case 5: {
                ((LayerSelector) this.arg1).invoke((layers.LayerGroup) this.arg2);
                break;
            }
            case 6: {
                ((nb.l_2) this.arg1).invoke((layers.LayerGroup) this.arg2);
                break;
            }
            case 7: {
                DeferredAction action = new DeferredAction(
                    (files.FileRequest) this.arg1,
                    7,
                    (String[]) this.arg2
                );
                util.ClickThrottle.run(action);
                break;
            }
            case 8: {
                // The pending action is stored before moving to the Preview step, so the value is
                // already set when moveTo runs. The back action completes only after both steps.
                adjust.AdjustAction.Apply a = adjust.AdjustAction.Apply.INSTANCE;
                StudioModel model =
                    (StudioModel) this.arg1;

                ob.l_2.f(a, "action");
                model.pendingAction.setValue(a);
                model.moveTo(steps.StudioStep.Preview.INSTANCE);

                ((BackAction) this.arg2).complete();

                break;
            }
            // Runs arg1 first, then arg2; an exception from the first skips the second.
            case 9: {
                ((nb.a_2) this.arg1).invoke();
                ((nb.a_2) this.arg2).invoke();
                break;
            }
            default: {
                ((nb.l_2) this.arg1).invoke((items.EntryGroup) this.arg2);
                break;
            }
        }

        return Za.z_2.a;
    }
}
