/*
 * Serves three listener interfaces with one object held in app, cast to a different type in each
 * callback. The instance must therefore match whichever callback is invoked. The task callback
 * saves a token and passes it to setPushToken only when it differs from the last saved one. The
 * other two callbacks forward progress and user ids to app.
 */
package app.quanomex.requests;

import ai.ralrevia.app.ViraApp;

import android.content.SharedPreferences;

import app.files.ProgressListener;

import ir.dorravo.UserIdListener;
import ir.dorravo.attribution.MetrixAttribution;

import timber.log.Timber;

public final class PushCallbacks implements ProgressListener, Y7.d_2, UserIdListener {
    public final Object app;

    public PushCallbacks(Object obj) {
        this.app = obj;
    }

    @Override // Y7.d_2
    public void c(Y7.i_2 task) {
        int state = ViraApp.initState;
        ob.l_2.f(task, "task");
        if (task.l()) {
            String token = (String) task.h();
            ViraApp viraApp = (ViraApp) this.app;
            SharedPreferences sharedPreferences = viraApp.encryptedSharedPref;
            if (sharedPreferences == null) {
                // A null preference field ends the call with an exception before any comparison.
                ob.l_2.l("encryptedSharedPref");
                throw null;
            }
            // A missing saved value compares unequal, so the first token is always saved and sent.
            // A repeated token is only logged.
            if (!ob.l_2.a(sharedPreferences.getString("lastMetrixFcmToken", null), token)) {
                SharedPreferences sharedPreferences2 = viraApp.encryptedSharedPref;
                if (sharedPreferences2 == null) {
                    ob.l_2.l("encryptedSharedPref");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences2.edit();
                editor.putString("lastMetrixFcmToken", token);
                editor.apply();
                MetrixAttribution.setPushToken(token);
            }
            Timber.a_2 tree = Timber.a;
            tree.g("ViraFirebaseMessaging");
            tree.f(token);
        }
    }

    @Override // app.files.ProgressListener
    public void onProgress(long current, long total, String str) {
        ob.l_2.f(str, "<unused var>");
        ((RequestManager) this.app).updateProgress(current, total);
    }

    @Override // ir.dorravo.UserIdListener
    public void onUserIdReceived(String str) {
        ((ir.dorravo.attribution.UserIdListener) this.app).onUserIdReceived(str);
    }
}
