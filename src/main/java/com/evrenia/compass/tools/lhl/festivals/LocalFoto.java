/*
 * Packs a record of six strings and one int into a Parcel and back. writeToParcel writes the
 * fields in a fixed sequence, and the CREATOR's createFromParcel reads that same sequence into a
 * new instance. The two methods must change together whenever a field is added, removed or
 * reordered.
 */
package com.evrenia.compass.tools.lhl.festivals;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalFoto implements Parcelable {
    public String name;
    public String imageUrl;
    public String address;
    public String phone;
    public String description;
    public int rating;
    public String imagePath;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(description);
        // The int sits between the strings, so the reader must call readInt at exactly this
        // position or every later value is read out of step.
        dest.writeInt(rating);
        dest.writeString(imagePath);
    }
    
    public static final Parcelable.Creator<LocalFoto> CREATOR = new Parcelable.Creator<>() {
        @Override
        public LocalFoto createFromParcel(Parcel in) {
            LocalFoto localFoto = new LocalFoto();
            localFoto.name = in.readString();
            localFoto.imageUrl = in.readString();
            localFoto.address = in.readString();
            localFoto.phone = in.readString();
            localFoto.description = in.readString();
            localFoto.rating = in.readInt();
            localFoto.imagePath = in.readString();
            return localFoto;
        }
    
        @Override
        public LocalFoto[] newArray(int size) {
            return new LocalFoto[size];
        }
    };
}
