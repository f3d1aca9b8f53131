/*
 * Parcelable request carrying the identity, account, scopes, features and extras sent with a
 * service request. The constructor turns null arrays and extras into empty values, so the fields
 * it sets are never null. It also chooses between two account sources by apiVersion. Writing to a
 * Parcel is handed to GetServiceRequestCreator, which CREATOR also uses for reading.
 */
package app.core;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.AccountAccessor;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class GetServiceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();
    /**
     * Shared zero-length arrays used in place of null, so null inputs do not create a new array on
     * each request.
     */
    public static final Scope[] EMPTY_SCOPES = new Scope[0];
    public static final Feature[] EMPTY_FEATURES = new Feature[0];
    public final int apiVersion;
    public final int serviceId;
    public final int clientVersion;
    public String callingPackage;
    public IBinder accountBinder;
    public Scope[] scopes;
    public Bundle extras;
    public Account account;
    public Feature[] clientFeatures;
    public Feature[] requiredFeatures;
    public final boolean includeAuthDetails;
    public final int callingUid;
    public boolean forceSync;
    public final String attributionTag;

    public GetServiceRequest(int apiVersion, int serviceId, int clientVersion, String callingPackage, IBinder accountBinder, Scope[] scopes, Bundle extras, Account account,
            Feature[] clientFeatures,
            Feature[] requiredFeatures,
            boolean includeAuthDetails,
            int callingUid,
            boolean forceSync,
            String attributionTag) {
        // Nulls are swapped for empty values before the fields are assigned, so any reader may
        // index or iterate the arrays and extras without null checks.
        scopes = scopes == null ? EMPTY_SCOPES : scopes;
        extras = extras == null ? new Bundle() : extras;
        clientFeatures = clientFeatures == null ? EMPTY_FEATURES : clientFeatures;
        requiredFeatures = requiredFeatures == null ? EMPTY_FEATURES : requiredFeatures;
        this.apiVersion = apiVersion;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        // The string is only swapped for an equal literal, so the stored value is unchanged.
        if ("com.google.android.gms".equals(callingPackage)) {
            this.callingPackage = "com.google.android.gms";
        } else {
            this.callingPackage = callingPackage;
        }
        // When apiVersion is 0 or 1, the accountBinder field stays null and the account argument
        // is ignored. The account comes only from the binder, and a null binder leaves the account
        // null. When apiVersion is 2 or higher, both values are stored as given.
        if (apiVersion < 2) {
            // Older requests carry the account accessor binder instead of an account.
            this.account = accountBinder != null ? AccountAccessor.getAccountBinderSafe(IAccountAccessor.Stub.asInterface(accountBinder)) : null;
        } else {
            this.accountBinder = accountBinder;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras;
        this.clientFeatures = clientFeatures;
        this.requiredFeatures = requiredFeatures;
        this.includeAuthDetails = includeAuthDetails;
        this.callingUid = callingUid;
        this.forceSync = forceSync;
        this.attributionTag = attributionTag;
    }

    public final String getAttributionTag() {
        return this.attributionTag;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        GetServiceRequestCreator.writeToParcel(this, dest, flags);
    }
}
