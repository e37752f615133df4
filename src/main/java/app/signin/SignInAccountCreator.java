/*
 * Rebuilds a SignInAccount from a SafeParcel by reading tagged fields up to the end offset taken
 * from the object header, then checks that the parcel stopped exactly there.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator<SignInAccount> {
    @Override
    public final SignInAccount createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        GoogleSignInAccount googleSignInAccount = null;
        // String fields absent from the parcel keep this default, and a repeated field id keeps
        // its last value.
        String userId = "";
        String email = userId;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, so ids 4, 7 and 8
            // are read and every other field is skipped by its size.
            char c = (char) header;
            if (c == 4) {
                email = SafeParcelReader.createString(parcel, header);
            } else if (c == 7) {
                googleSignInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
            } else if (c == '\b') {
                userId = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInAccount(email, googleSignInAccount, userId);
    }

    @Override
    public final SignInAccount[] newArray(int i) {
        return new SignInAccount[i];
    }
}
