/*
 * Deprecated client over GoogleSignInOptions whose constructor only forwards to y7.d_2.
 * getImplementationType picks a code once and keeps it in a static field shared by every instance.
 */
package auth.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.dynamite.DynamiteModule;

import x7.f_2;

@Deprecated
public final class SignInClient extends y7.d_2<GoogleSignInOptions> {
    public static int implementationType = 1;

    public SignInClient(Context context, y7.a_2 api, y7.a_2.d_2 options, y7.d_2.a_2 settings) {
        super(context, api, options, settings);
    }

    // Determines once which sign-in implementation is available and caches it
    public final synchronized int getImplementationType() {
        int i;
        i = implementationType;
        // The code 1 means not yet chosen. Status 0 from availability.b picks 4. Otherwise,
        // availability.a returning non-null or the DynamiteModule check returning 0 picks 2, and
        // anything else picks 3.
        if (i == 1) {
            Context context = a;
            f_2 availability = x7.e_2.d;
            int status = availability.b(context, 12451000);
            if (status == 0) {
                i = 4;
                implementationType = 4;
            } else if (availability.a(status, context, null) != null || DynamiteModule.a(context, "com.google.android.gms.auth.api.fallback") == 0) {
                i = 2;
                implementationType = 2;
            } else {
                i = 3;
                implementationType = 3;
            }
        }
        return i;
    }
}
