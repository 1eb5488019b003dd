/*
 * Holds a shared SignInOptions; loading the class also builds a ClientBuilder and profile and
 * email scopes.
 */
package signin;

import com.google.android.gms.common.api.Scope;

public final class Scopes {
   public static final SignInOptions SIGN_IN_OPTIONS = new SignInOptions();

   static {
      new ClientBuilder();
      new Scope(1, "profile");
      new Scope(1, "email");
   }
}
