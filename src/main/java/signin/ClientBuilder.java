package signin;

import android.content.Context;
import android.os.Looper;

import A7.c_2;

public final class ClientBuilder extends y7.a_2.a_3 {
   // No client is built here; after the options cast the call always fails.
   @Override
   public y7.a_2.f_2 b(
      Context context,
      Looper looper,
      c_2 clientSettings,
      Object options,
      y7.e_2.a_2 connectionCallbacks,
      y7.e_2.b_2 connectionFailedListener
   ) {
      // The cast fails with ClassCastException for any options that are not CredentialOptions,
      // before the throw.
      CredentialOptions credentialOptions = (CredentialOptions) options;
      // Throwing null raises NullPointerException, so this builder never returns a client.
      throw null;
   }
}
