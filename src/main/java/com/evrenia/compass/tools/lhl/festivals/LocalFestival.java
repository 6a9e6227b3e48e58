/*
 * Holds three strings and an int and makes them Parcelable, so an instance can be flattened into a
 * Parcel and rebuilt: writeToParcel writes the fields and CREATOR reads them back in the same
 * sequence into a fresh object.
 */
package com.evrenia.compass.tools.lhl.festivals;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalFestival implements Parcelable {
    public String title;
    public String date;
    public String note;
    public int sortOrder;
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in createFromParcel, because a Parcel keeps no
        // field names; a null string is written as null and read back as null.
        dest.writeString(title);
        dest.writeString(date);
        dest.writeString(note);
        dest.writeInt(sortOrder);
    }
    
    public static final Parcelable.Creator<LocalFestival> CREATOR = new Parcelable.Creator<>() {
        @Override
        public LocalFestival createFromParcel(Parcel in) {
            LocalFestival localFestival = new LocalFestival();
            localFestival.title = in.readString();
            localFestival.date = in.readString();
            localFestival.note = in.readString();
            localFestival.sortOrder = in.readInt();
            return localFestival;
        }
        
        @Override
        public LocalFestival[] newArray(int size) {
            return new LocalFestival[size];
        }
    };
}
