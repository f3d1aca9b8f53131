/*
 * Turns GetServiceRequest objects into SafeParcel data and rebuilds them from it. writeToParcel
 * opens an object header, writes each field under its numeric id, then closes the header so that
 * it records where the object ends. createFromParcel reads field headers up to that end,
 * dispatches on each id and skips ids it does not know, then checks that it stopped exactly at the
 * end. Fields absent from the parcel keep zero, false or null.
 */
package app.core;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes a GetServiceRequest as a field-tagged parcel, as Play services numbers its fields: 1 to 8
 * in constructor order (api version ... account), 9 unused, 10 to 15 for the rest (client features
 * ... attribution tag), and reads it back.
 */
public final class GetServiceRequestCreator implements Parcelable.Creator<GetServiceRequest> {
    public static void writeToParcel(GetServiceRequest request, Parcel dest, int flags) {
        // start marks the header; finishObjectHeader uses it to fill in the total size, so every
        // field write must come between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, request.apiVersion);
        SafeParcelWriter.writeInt(dest, 2, request.serviceId);
        SafeParcelWriter.writeInt(dest, 3, request.clientVersion);
        // With writeNull false, a null value writes no field at all, and the reader then keeps its
        // default.
        SafeParcelWriter.writeString(dest, 4, request.callingPackage, false);
        SafeParcelWriter.writeIBinder(dest, 5, request.accountBinder, false);
        SafeParcelWriter.writeTypedArray(dest, 6, request.scopes, flags, false);
        SafeParcelWriter.writeBundle(dest, 7, request.extras, false);
        SafeParcelWriter.writeParcelable(dest, 8, request.account, flags, false);
        // No field 9 is written; a reader that meets a 9 skips it through the default case.
        SafeParcelWriter.writeTypedArray(dest, 10, request.clientFeatures, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 11, request.requiredFeatures, flags, false);
        SafeParcelWriter.writeBoolean(dest, 12, request.includeAuthDetails);
        SafeParcelWriter.writeInt(dest, 13, request.callingUid);
        SafeParcelWriter.writeBoolean(dest, 14, request.forceSync);
        SafeParcelWriter.writeString(dest, 15, request.getAttributionTag(), false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public GetServiceRequest createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for fields the parcel lacks; for example, data with no fields 12 to 15 yields
        // false, 0, false and null for them.
        int apiVersion = 0;
        int serviceId = 0;
        int clientVersion = 0;
        String callingPackage = null;
        IBinder accountBinder = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        Feature[] clientFeatures = null;
        Feature[] requiredFeatures = null;
        boolean includeAuthDetails = false;
        int callingUid = 0;
        boolean forceSync = false;
        String attributionTag = null;
        // Each pass consumes exactly one field, header and body, so the position moves forward
        // until it reaches end.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The header packs a field id and a size; the switch dispatches on the id alone.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: apiVersion = SafeParcelReader.readInt(parcel, header); break;
                case 2: serviceId = SafeParcelReader.readInt(parcel, header); break;
                case 3: clientVersion = SafeParcelReader.readInt(parcel, header); break;
                case 4: callingPackage = SafeParcelReader.createString(parcel, header); break;
                case 5: accountBinder = SafeParcelReader.readIBinder(parcel, header); break;
                case 6: scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR); break;
                case 7: extras = SafeParcelReader.createBundle(parcel, header); break;
                case 8: account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR); break;
                case 10: clientFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR); break;
                case 11: requiredFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR); break;
                case 12: includeAuthDetails = SafeParcelReader.readBoolean(parcel, header); break;
                case 13: callingUid = SafeParcelReader.readInt(parcel, header); break;
                case 14: forceSync = SafeParcelReader.readBoolean(parcel, header); break;
                case 15: attributionTag = SafeParcelReader.createString(parcel, header); break;
                // Unknown ids are skipped by their encoded size, so fields this reader does not
                // know do not stop it from reading the rest.
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // Fails when reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments must follow the constructor's parameter order; swapping two ints would
        // silently swap their values.
        return new GetServiceRequest(apiVersion, serviceId, clientVersion, callingPackage, accountBinder, scopes,
                extras, account, clientFeatures, requiredFeatures, includeAuthDetails, callingUid, forceSync,
                attributionTag);
    }

    @Override
    public GetServiceRequest[] newArray(int size) {
        // Every element starts as null.
        return new GetServiceRequest[size];
    }
}
