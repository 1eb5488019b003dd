/*
 * Parcelable.Creator that rebuilds GoogleSignInOptions from a parcel. It reads header ints until
 * dataPosition reaches the end bound from B7.b_2.m and dispatches on their low 16 bits. Ids 4 to 6
 * are booleans that default to false, ids 2 and 9 are lists, id 3 is an Account, id 1 is the int,
 * and the rest are strings. A repeated id keeps its last value.
 */
package auth.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = B7.b_2.m(parcel);
        String field7 = null;
        String field8 = null;
        ArrayList scopes = null;
        Account account = null;
        ArrayList extensions = null;
        String field10 = null;
        int i = 0;
        boolean field4 = false;
        boolean field5 = false;
        boolean field6 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    i = B7.b_2.i(parcel, readInt);
                    break;
                case 2:
                    scopes = B7.b_2.e(parcel, readInt, Scope.CREATOR);
                    break;
                case 3:
                    account = B7.b_2.b(parcel, readInt, Account.CREATOR);
                    break;
                case 4:
                    field4 = B7.b_2.g(parcel, readInt);
                    break;
                case 5:
                    field5 = B7.b_2.g(parcel, readInt);
                    break;
                case 6:
                    field6 = B7.b_2.g(parcel, readInt);
                    break;
                case 7:
                    field7 = B7.b_2.c(parcel, readInt);
                    break;
                // The literals '\b', '\t' and '\n' are ids 8, 9 and 10.
                case '\b':
                    field8 = B7.b_2.c(parcel, readInt);
                    break;
                case '\t':
                    // Elements of the id-9 list are built with v7.a_2.CREATOR.
                    extensions = B7.b_2.e(parcel, readInt, v7.a_2.CREATOR);
                    break;
                case '\n':
                    field10 = B7.b_2.c(parcel, readInt);
                    break;
                // Ids outside 1 to 10 go with their header to B7.b_2.l.
                default:
                    B7.b_2.l(parcel, readInt);
                    break;
            }
        }
        B7.b_2.f(parcel, end);
        // Arguments follow ids 1 to 10, except that the id-9 list first passes through
        // GoogleSignInOptions.r. For example, a parcel holding only id 4 set to true gives i 0,
        // null lists, account and strings, and the booleans true, false, false.
        return new GoogleSignInOptions(i, scopes, account, field4, field5, field6, field7, field8, GoogleSignInOptions.r(extensions), field10);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}
