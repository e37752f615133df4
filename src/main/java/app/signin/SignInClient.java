/*
 * A sign-in API client built on GoogleApi with Google Sign-In options. It works out which sign-in
 * mode the device supports and caches the outcome in a static field shared by all instances.
 */
package app.signin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.dynamite.DynamiteModule;

public final class SignInClient extends GoogleApi<GoogleSignInOptions> {
    // 1 until resolved; then 4 when the availability check passes, 3 when only the fallback module is present, 2 otherwise
    public static int cachedState = 1;

    public SignInClient(@NonNull Context context, GoogleSignInOptions googleSignInOptions) {
        super(context, Auth.GOOGLE_SIGN_IN_API, googleSignInOptions, new ApiExceptionMapper());
    }

    public final synchronized int resolveSignInMode() {
        // Any value other than 1 is returned at once, so the availability check runs only until a
        // result is stored.
        int i = cachedState;
        if (i == 1) {
            Context context = getApplicationContext();
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int status = googleApiAvailability.isGooglePlayServicesAvailable(context, 12451000);
            // Status 0 means Play services are available at the requested version.
            if (status == 0) {
                cachedState = 4;
                i = 4;
            } else if (googleApiAvailability.getErrorResolutionIntent(context, status, null) != null || DynamiteModule.getLocalVersion(context, "com.google.android.gms.auth.api.fallback") == 0) {
                cachedState = 2;
                i = 2;
            } else {
                cachedState = 3;
                i = 3;
            }
        }
        return i;
    }
}
