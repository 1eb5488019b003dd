/*
 * Sign-in API client that accepts a result and can be disconnected.
 */
package signin;

import z7.H_2;

public interface SignInClient extends y7.a_2.f_2 {
   void setResult(H_2 result);

   void disconnect();
}
