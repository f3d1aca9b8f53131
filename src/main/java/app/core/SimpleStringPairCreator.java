package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SimpleStringPairCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // The array is typed as StringPair[] to match the objects createFromParcel returns.
        return new StringPair[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String second = null;
        String first = null;
        // Reads fields until the position reaches end. Ids other than 1 and 2 go to the default
        // branch. An absent field leaves first or second null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.r(parcel);
            switch (SafeParcelReader.l(header)) {
                case 1:
                    first = SafeParcelReader.f(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.f(parcel, header);
                    break;
                default:
                    SafeParcelReader.x(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, end);
        return new StringPair(first, second);
    }
}
