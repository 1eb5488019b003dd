package app.quanomex.requests;

import ai.ralrevia.app.ViraApp;

import android.content.SharedPreferences;

import app.files.ProgressListener;

import ir.dorravo.UserIdListener;
import ir.metrix.attribution.MetrixAttribution;

import timber.log.Timber;

/**
 * One callback object for three listener types; each method casts the shared target to the type
 * that registers it.
 */
public final class PushCallbacks implements ProgressListener, com.google.android.gms.tasks.OnCompleteListener, UserIdListener {
    public final Object app;

    public PushCallbacks(Object obj) {
        this.app = obj;
    }

    @Override // Y7.d_2
    public void onComplete(com.google.android.gms.tasks.Task task) {
        int state = ViraApp.initState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        // Failed or unsuccessful token tasks are ignored without logging.
        if (task.isSuccessful()) {
            String token = (String) task.getResult();
            ViraApp viraApp = (ViraApp) this.app;
            SharedPreferences sharedPreferences = viraApp.encryptedSharedPref;
            // The preference store must be set before this callback runs; otherwise an error
            // naming the field is thrown.
            if (sharedPreferences == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPref");
                throw null;
            }
            // The token is sent to Metrix only when it differs from the last one stored, so
            // repeated callbacks with the same token do not resend it.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(sharedPreferences.getString("lastMetrixFcmToken", null), token)) {
                SharedPreferences sharedPreferences2 = viraApp.encryptedSharedPref;
                if (sharedPreferences2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPref");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences2.edit();
                editor.putString("lastMetrixFcmToken", token);
                // apply() writes asynchronously; the stored token may lag briefly if the process
                // dies.
                editor.apply();
                MetrixAttribution.setPushToken(token);
            }
            Timber.Forest tree = Timber.Forest;
            tree.tag("ViraFirebaseMessaging");
            tree.d(token);
        }
    }

    @Override // app.files.ProgressListener
    public void onProgress(long current, long total, String str) {
        // The third argument is unused but still checked for null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<unused var>");
        ((RequestManager) this.app).updateProgress(current, total);
    }

    @Override // ir.dorravo.UserIdListener
    public void onUserIdReceived(String str) {
        ((ir.dorravo.attribution.UserIdListener) this.app).onUserIdReceived(str);
    }
}
