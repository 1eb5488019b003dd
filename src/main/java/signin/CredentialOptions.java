/*
 * Sign-in options type whose equals and hashCode throw instead of returning.
 */
package signin;

public final class CredentialOptions implements y7.a_2.d_2 {
   @Override
   public boolean equals(Object other) {
      throw null;
   }

   @Override
   public int hashCode() {
      throw null;
   }
}
