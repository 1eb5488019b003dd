/*
 * Parcelable.Creator that rebuilds a GoogleSignInAccount from a parcel. createFromParcel reads one
 * header int per field until dataPosition reaches the end bound from B7.b_2.m, dispatches on the
 * field id, and passes the collected values to the twelve-argument constructor. Fields may come in
 * any order. Fields that are absent keep null or 0, and a repeated id keeps its last value.
 */
package auth.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = B7.b_2.m(parcel);
        Uri uri = null;
        String field11 = null;
        String field9 = null;
        String field7 = null;
        String field5 = null;
        String field4 = null;
        String field3 = null;
        String field2 = null;
        ArrayList scopes = null;
        String field12 = null;
        long field8 = 0;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the id, so a header of 0x00100002
            // becomes 2 and fills field2. The literals '\b', '\t', '\n' and '\f' are ids 8, 9, 10
            // and 12.
            switch ((char) readInt) {
                case 1:
                    i = B7.b_2.i(parcel, readInt);
                    break;
                case 2:
                    field2 = B7.b_2.c(parcel, readInt);
                    break;
                case 3:
                    field3 = B7.b_2.c(parcel, readInt);
                    break;
                case 4:
                    field4 = B7.b_2.c(parcel, readInt);
                    break;
                case 5:
                    field5 = B7.b_2.c(parcel, readInt);
                    break;
                case 6:
                    uri = B7.b_2.b(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    field7 = B7.b_2.c(parcel, readInt);
                    break;
                case '\b':
                    field8 = B7.b_2.j(parcel, readInt);
                    break;
                case '\t':
                    field9 = B7.b_2.c(parcel, readInt);
                    break;
                case '\n':
                    scopes = B7.b_2.e(parcel, readInt, Scope.CREATOR);
                    break;
                case 11:
                    field11 = B7.b_2.c(parcel, readInt);
                    break;
                case '\f':
                    field12 = B7.b_2.c(parcel, readInt);
                    break;
                // Any id outside 1 to 12 is passed with its header to B7.b_2.l.
                default:
                    B7.b_2.l(parcel, readInt);
                    break;
            }
        }
        B7.b_2.f(parcel, end);
        // Arguments follow ids 1 to 12 in order, with the Uri sixth and the Scope list tenth.
        return new GoogleSignInAccount(i, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
