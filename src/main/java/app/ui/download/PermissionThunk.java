/*
 * Bundles a kind code and two captured objects into a no-argument action whose invoke performs one
 * step chosen by kind. Kind 1 is the one branch that returns a computed value, a MediaAccess level
 * from the current permission state; every other branch returns Za.z_2.a. Several kinds pass a
 * wrapper object such as CropCommit, DeferredSelect, StateSubmit or DeferredOpen to
 * util.ClickThrottle.run instead of acting directly. Kind 11 and any other unlisted value fall to
 * the default branch.
 */
package app.ui.download;

import android.content.Context;

import canvas.LayerEditor;

import storage.MediaAccess;

import app.state3.p0_2;

public final class PermissionThunk implements nb.a_2 {
    public final int kind;
    public final Object arg1, arg2;

    public PermissionThunk(Object arg1, int kind, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((nb.l_2) this.arg1).invoke((options.OptionEntry.Item) this.arg2);
                break;
            }
            case 1: {
                // When util.SdkLevel.isAndroid13OrHigher is true, READ_MEDIA_IMAGES gives
                // FULL_ACCESS and READ_MEDIA_VISUAL_USER_SELECTED gives PARTIAL_ACCESS. Otherwise
                // only READ_EXTERNAL_STORAGE is checked, and holding it gives FULL_ACCESS. The
                // denial check is invoked only when none of the checked permissions is held; a
                // true result gives DENIED_PERMANENTLY, otherwise DENIED.
                boolean isAndroid13 = util.SdkLevel.isAndroid13OrHigher();
                storage.PermanentDenialCheck deniedCheck =
                    (storage.PermanentDenialCheck) this.arg2;
                Context ctx =
                    (Context) this.arg1;
                MediaAccess result_;
                if (isAndroid13)
                    if (perms.Permissions.hasPermission(ctx, "android.permission.READ_MEDIA_IMAGES"))
                        result_ = MediaAccess.FULL_ACCESS;
                    else if (perms.Permissions.hasPermission(ctx, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"))
                        result_ = MediaAccess.PARTIAL_ACCESS;
                    else if (((Boolean) deniedCheck.invoke()).booleanValue())
                        result_ = MediaAccess.DENIED_PERMANENTLY;
                    else
                        result_ = MediaAccess.DENIED;
                else
                if (perms.Permissions.hasPermission(ctx, "android.permission.READ_EXTERNAL_STORAGE"))
                    result_ = MediaAccess.FULL_ACCESS;
                else if (((Boolean) deniedCheck.invoke()).booleanValue())
                    result_ = MediaAccess.DENIED_PERMANENTLY;
                else
                    result_ = MediaAccess.DENIED;

                return result_;
            }
            case 2: {
                crop.CropState state =
                    (crop.CropState) this.arg1;
                nb.a_2 lambda =
                    (nb.a_2) this.arg2;
                util.ClickThrottle.run(new gestures.CropCommit(state, lambda, 0));
                break;
            }
            case 3: {
                // arg2 is a state holder whose current value is cast to String. A non-String value
                // fails here with ClassCastException before the callback runs.
                String value = (String) ((app.state3.I_2) this.arg2).getValue();
                ((nb.l_2) this.arg1).invoke(value);
                break;
            }
            case 4: {
                ((nb.l_2) this.arg1).invoke((prompts.PromptAnswer) this.arg2);
                break;
            }
            case 5: {
                LayerEditor editor = (LayerEditor) this.arg1;
                layers.LayerItem item = (layers.LayerItem) this.arg2;
                editor.invoke(item);
                break;
            }
            case 6: {
                p0_2 visible =
                        (p0_2) this.arg2;
                Object show = visible.getValue();
                // Toggles only downward: a true value is set to false. A false value leaves the
                // state untouched and calls requestAccess instead.
                if (((Boolean) show).booleanValue())
                    visible.setValue(Boolean.valueOf(false));
                else
                    ((send.SendScreen) this.arg1).requestAccess();
                break;
            }
            case 7: {
                nb.l_2 callback =
                    (nb.l_2) this.arg1;
                studio.StudioItem item = (studio.StudioItem) this.arg2;
                util.ClickThrottle.run(new DeferredSelect(callback, 4, item));
                break;
            }
            case 8: {
                p0_2 state = (p0_2) this.arg2;
                nb.l_2 function1 =
                        (nb.l_2) this.arg1;
                util.ClickThrottle.run(new history.StateSubmit(function1, 4, state));
                break;
            }
            // Invokes arg1 before arg2; an exception in the first prevents the second.
            case 9: {
                ((nb.a_2) this.arg1).invoke();
                ((nb.a_2) this.arg2).invoke();
                break;
            }
            case 10: {
                viewer.ViewerModel viewerModel =
                        (viewer.ViewerModel) this.arg1;
                pages.PageInfo page = (pages.PageInfo) this.arg2;

                util.ClickThrottle.run(new DeferredOpen(viewerModel, 7, page));
                break;
            }
            default: {
                ((nb.l_2) this.arg1).invoke((items.Entry) this.arg2);
                break;
            }
        }

        return Za.z_2.a;
    }
}
