/*
 * Runnable that performs one of four deferred actions on a single captured target, chosen by kind.
 * Kind 0 passes a function on and kind 1 disables a toggle. Kind 2 calls a messaging client's f()
 * when its g.b() check holds, and any other kind ends an overdue intent request.
 */
package app.tasks2;

import control.Toggle;

import messaging.IntentServiceConnection;

import com.google.firebase.messaging.FirebaseMessaging;

import functions.Function0;

import ir.dorravo.m.c_2;

import log.ComparisonKt;

public final class DeferredTask implements Runnable {

    public final int kind;

    public final Object target;

    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                c_2.a((Function0) this.target);
                return;
            case 1:
                ((Toggle) this.target).setEnabled(false);
                return;
            case 2:
                {
                    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                    // f() runs only when this check returns true; otherwise the task does nothing.
                    if (firebaseMessaging.g.b()) {
                        firebaseMessaging.f();
                    }
                    return;
                }
            default:
                {
                    IntentServiceConnection.IntentRequest intentHolder = (IntentServiceConnection.IntentRequest) this.target;
                    // Logs a warning naming the intent's action, then completes the result with
                    // null so the request ends without a real result.
                    ComparisonKt.w("FirebaseMessaging", "Service took too long to process intent: " + intentHolder.intent.getAction() + " finishing.");
                    intentHolder.result.complete(null);
                    return;
                }
        }
    }
}
