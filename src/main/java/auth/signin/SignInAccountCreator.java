/*
 * Parcelable.Creator that rebuilds a SignInAccount from a parcel, reading header ints up to the
 * end bound from B7.b_2.m and keeping ids 4, 7 and 8.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = B7.b_2.m(parcel);
        // Both strings start empty rather than null, so a parcel holding only id 7 yields an
        // account with two empty strings.
        String field8 = "";
        GoogleSignInAccount googleSignInAccount = null;
        String field4 = "";
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits pick the branch: 4 and '\b' (8) are strings, 7 is a
            // GoogleSignInAccount read with its CREATOR, and any other id goes to B7.b_2.l.
            char c = (char) readInt;
            if (c == 4) {
                field4 = B7.b_2.c(parcel, readInt);
            } else if (c != 7) {
                if (c != '\b') {
                    B7.b_2.l(parcel, readInt);
                } else {
                    field8 = B7.b_2.c(parcel, readInt);
                }
            } else {
                googleSignInAccount = B7.b_2.b(parcel, readInt, GoogleSignInAccount.CREATOR);
            }
        }
        B7.b_2.f(parcel, end);
        return new SignInAccount(field4, googleSignInAccount, field8);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SignInAccount[size];
    }
}
