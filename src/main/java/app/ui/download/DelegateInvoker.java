/*
 * Wraps one no-argument callback with a kind code that decides how invoke runs it. Kinds 6, 9, 10,
 * 11, 13, 14 and 16 call the callback directly, and kind 15 hands the callback itself to
 * util.ClickThrottle.run. The other kinds build a wrapper object around the callback with a fixed
 * numeric tag and pass that wrapper to util.ClickThrottle.run. Any kind above 16 or below 0 takes
 * the default branch.
 */
package app.ui.download;

import widgets.ActionTrigger;

public final class DelegateInvoker implements nb.a_2 {
    public final nb.a_2 callback;

    public final int kind;

    public DelegateInvoker(int kind, nb.a_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The tag is chosen per case and is not derived from kind. For example, kind 0 builds
        // ActionRelay with 1, kind 5 builds ActionRelay with 6, and kind 8 builds ActionDispatch
        // with 5.
        switch (this.kind) {
            case 0: {
                util.ClickThrottle.run(new widgets.ActionRelay(1, this.callback));
                break;
            }
            case 1: {
                util.ClickThrottle.run(new widgets.ActionRelay(2, this.callback));
                break;
            }
            case 2: {
                util.ClickThrottle.run(new widgets.ActionDispatch(2, this.callback));
                break;
            }
            case 3: {
                util.ClickThrottle.run(new widgets.ActionForward(7, this.callback));
                break;
            }
            case 4: {
                util.ClickThrottle.run(new filters.FilterAction(2, this.callback));
                break;
            }
            case 5: {
                util.ClickThrottle.run(new widgets.ActionRelay(6, this.callback));
                break;
            }
            case 6: {
                this.callback.invoke();
                break;
            }
            case 7: {
                util.ClickThrottle.run(new ActionTrigger(8, this.callback));
                break;
            }
            case 8: {
                util.ClickThrottle.run(new widgets.ActionDispatch(5, this.callback));
                break;
            }
            case 9: {
                this.callback.invoke();
                break;
            }
            case 10: {
                this.callback.invoke();
                break;
            }
            case 11: {
                this.callback.invoke();
                break;
            }
            case 12: {
                util.ClickThrottle.run(new controls.ControlAction(5, this.callback));
                break;
            }
            case 13: {
                this.callback.invoke();
                break;
            }
            case 14: {
                this.callback.invoke();
                break;
            }
            case 15: {
                util.ClickThrottle.run(this.callback);
                break;
            }
            case 16: {
                this.callback.invoke();
                break;
            }
            // Covers kind 17 and any other unlisted value, including negatives, by building
            // ActionDispatch with tag 13.
            default: {
                util.ClickThrottle.run(new widgets.ActionDispatch(13, this.callback));
                break;
            }
        }

        // Returns Za.z_2.a whichever branch ran.
        return Za.z_2.a;
    }
}
