/*
 * Holds immutable left, top, right and bottom insets and converts them to and from
 * android.graphics.Insets. The of factory returns the shared NONE instance whenever all four
 * values are zero, so every path through it, including toCompatInsets and max, yields one
 * canonical empty value. Equality still compares fields, not identity.
 */
package app.graphics;

import android.graphics.Insets;

import app.home.AesGcmKeyProvider;

public final class InsetsCompat {

    public static final InsetsCompat NONE = new InsetsCompat(0, 0, 0, 0);

    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * For example, of(0,0,0,0) returns NONE, while of(0,8,0,0) allocates a new instance.
     */
    public static InsetsCompat of(int left, int top, int right, int bottom) {
        if (left != 0 || top != 0 || right != 0 || bottom != 0) {
            return new InsetsCompat(left, top, right, bottom);
        }
        return NONE;
    }

    /**
     * Because this goes through of, an all-zero platform Insets maps to NONE.
     */
    public static InsetsCompat toCompatInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatformInsets() {
        return PlatformInsets.create(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class check rather than instanceof; since the class is final, both give
        // the same answer.
        if (obj == null || InsetsCompat.class != obj.getClass()) {
            return false;
        }
        InsetsCompat insetsCompat = (InsetsCompat) obj;
        if (this.bottom != insetsCompat.bottom || this.left != insetsCompat.left || this.right != insetsCompat.right) {
            return false;
        }
        return this.top == insetsCompat.top;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal insets hash alike. For
        // example, (1,2,3,4) gives ((1·31+2)·31+3)·31+4 = 31810.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        // The prefix is built up to "bottom=". The builder, the bottom value and '}' are then
        // handed to AesGcmKeyProvider.appendAndBuild, and its result is returned.
        return AesGcmKeyProvider.appendAndBuild(sb, this.bottom, '}');
    }

    public static final class PlatformInsets {
        public static Insets create(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }

    /**
     * Takes the larger value on each edge; for example, (4,0,2,0) and (1,6,2,0) give (4,6,2,0).
     * Because this goes through of, an all-zero result comes back as NONE.
     */
    public static InsetsCompat max(InsetsCompat insetsCompat, InsetsCompat insetsCompat2) {
        return of(Math.max(insetsCompat.left, insetsCompat2.left), Math.max(insetsCompat.top, insetsCompat2.top), Math.max(insetsCompat.right, insetsCompat2.right), Math.max(insetsCompat.bottom, insetsCompat2.bottom));
    }
}
