/*
 * Empty sign-in options: DEFAULT is a shared instance, both constructors do nothing, and the int
 * constructor ignores its argument.
 */
package signin;

import A7.k_2;

import java.util.Arrays;

public final class NoOptions implements y7.a_2.d_2 {
   public static final NoOptions DEFAULT = new NoOptions(0);

   // Every option is unset, so each comparison is between two nulls.
   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof NoOptions)) {
         return false;
      } else {
         if (!k_2.a(null, null)) {
            return false;
         } else if (!k_2.a(null, null)) {
            return false;
         } else {
            if (!k_2.a(null, null)) {
               return false;
            } else {
               return !k_2.a(null, null) ? false : k_2.a(null, null);
            }
         }
      }
   }

   @Override
   public int hashCode() {
      // Every element is a constant, so each instance returns the same hash; the class has no
      // fields for equals to compare.
      return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
   }

   public NoOptions() {
   }

   public NoOptions(int ignored) {
   }
}
