// Stand-in for the User Messaging Platform (consent): no consent form is ever required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        // Always reports success at once, whatever the parameters, unlike the real update, which
        // asks a server and can fail.
        return (activity, params, successListener, failureListener) -> successListener.onConsentInfoUpdateSuccess();
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
