/*
 * Round-trips service requests and string pairs through Android parcels under Robolectric.
 * throughParcel writes an object, rewinds the parcel and reads it back with a creator, so each
 * test checks that a writer and a reader agree on the field layout. The same helper also moves a
 * request from the app's GetServiceRequest to the Play services one and back. The last two tests
 * build parcels field by field with SafeParcelWriter: one checks that an unknown field is skipped,
 * the other that a header claiming more data than the parcel holds is rejected.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {
    private static <T> T throughParcel(Parcelable written, Parcelable.Creator<T> reader) {
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // The read position must go back to 0 after writing; otherwise the creator would start at
        // the end of the data.
        parcel.setDataPosition(0);
        return reader.createFromParcel(parcel);
    }

    @Test
    public void aFullRequestComesBackThroughAParcel() {
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        Account account = new Account("user", "com.example");
        // The arguments are, in order: api version, service id, client version, calling package,
        // account binder, scopes, extras, account, client features, required features,
        // include-auth flag, calling uid, force-sync flag and attribution tag, as the assertions
        // below read them.
        GetServiceRequest back = throughParcel(new GetServiceRequest(6, 1, 2, "com.example.app", null,
                new Scope[] {new Scope("email")}, extras, account, new Feature[] {new Feature("feature", 3L)},
                null, true, 42, true, "tag"), GetServiceRequest.CREATOR);

        assertEquals(6, back.apiVersion);
        assertEquals(1, back.serviceId);
        assertEquals(2, back.clientVersion);
        assertEquals("com.example.app", back.callingPackage);
        assertArrayEquals(new Scope[] {new Scope("email")}, back.scopes);
        assertEquals("value", back.extras.getString("key"));
        assertEquals(account, back.account);
        assertArrayEquals(new Feature[] {new Feature("feature", 3L)}, back.clientFeatures);
        // requiredFeatures was passed as null but must come back as an empty array.
        assertEquals(0, back.requiredFeatures.length);
        assertTrue(back.includeAuthDetails && back.forceSync);
        assertEquals(42, back.callingUid);
        assertEquals("tag", back.getAttributionTag());
    }

    @Test
    public void playServicesReadsTheAppsRequest() {
        Feature[] features = {new Feature("feature", 3L)};
        // The app's request is read by the Play services class's own creator, so both must share
        // one field layout; that class's zza() is expected to give the attribution tag.
        com.google.android.gms.common.internal.GetServiceRequest read = throughParcel(
                new GetServiceRequest(6, 1, 2, "p", null, null, null, null, features, null, true, 42, true, "tag"),
                com.google.android.gms.common.internal.GetServiceRequest.CREATOR);
        assertEquals("tag", read.zza());
        // Writing the Play services copy and reading it with the app's creator closes the loop, so
        // the client features must survive both directions.
        assertArrayEquals(features, throughParcel(read, GetServiceRequest.CREATOR).clientFeatures);
    }

    @Test
    public void anOldRequestTakesItsAccountFromTheBinder() {
        Account account = new Account("user", "com.example");
        IAccountAccessor.Stub accessor = new IAccountAccessor.Stub() {
            @Override
            public Account zzb() {
                return account;
            }
        };
        // With apiVersion 1 and an accessor present, the request must take its account from the
        // accessor, ignore the "other" account argument and keep no binder.
        GetServiceRequest withBinder = new GetServiceRequest(1, 1, 1, "p", accessor, null, null,
                new Account("other", "com.example"), null, null, false, 0, false, null);
        assertEquals(account, withBinder.account);
        assertNull(withBinder.accountBinder);
        // With apiVersion 1 and no accessor, the account argument is dropped, leaving account
        // null, and null scopes become an empty array.
        GetServiceRequest withoutBinder = new GetServiceRequest(1, 1, 1, "p", null, null, null,
                account, null, null, false, 0, false, null);
        assertNull(withoutBinder.account);
        assertEquals(0, withoutBinder.scopes.length);
    }

    @Test
    public void aStringPairIsReadPastAnUnknownField() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader reserves the header, and finishObjectHeader fills in its length once
        // the fields are written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "first", false);
        // StringPair does not read field id 3; putting it between ids 1 and 2 checks that the
        // creator skips it and still finds field 2.
        SafeParcelWriter.writeInt(parcel, 3, 99);
        SafeParcelWriter.writeString(parcel, 2, "second", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        StringPair pair = (StringPair) new SimpleStringPairCreator().createFromParcel(parcel);
        assertEquals("first", pair.first);
        assertEquals("second", pair.second);
    }

    @Test
    public void anObjectHeaderLongerThanTheParcelFails() {
        Parcel parcel = Parcel.obtain();
        // The first int is the object header word and the second a declared length of 100 bytes,
        // while the parcel holds nothing past these two ints; the creator must throw
        // ParseException instead of reading past the end.
        parcel.writeInt(0xFFFF0000 | 20293);
        parcel.writeInt(100);
        parcel.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> new SimpleStringPairCreator().createFromParcel(parcel));
    }
}
