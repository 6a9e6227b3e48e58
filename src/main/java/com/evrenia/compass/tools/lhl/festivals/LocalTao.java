/*
 * Carries the same seven fields as LocalFoto, written in the same order, and flattens them into a
 * Parcel and back so an instance can be handed between Android components. Android looks up the
 * static field named CREATOR to rebuild objects of this type.
 */
package com.evrenia.compass.tools.lhl.festivals;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalTao implements Parcelable {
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
        dest.writeInt(rating);
        dest.writeString(imagePath);
    }

    public static final Parcelable.Creator<LocalTao> CREATOR = new Parcelable.Creator<>() {
        @Override
        public LocalTao createFromParcel(Parcel in) {
            // Fields are filled in the order writeToParcel wrote them, and readString gives back
            // null wherever null was written, so absent values stay null rather than becoming
            // empty.
            LocalTao localTao = new LocalTao();
            localTao.name = in.readString();
            localTao.imageUrl = in.readString();
            localTao.address = in.readString();
            localTao.phone = in.readString();
            localTao.description = in.readString();
            localTao.rating = in.readInt();
            localTao.imagePath = in.readString();
            return localTao;
        }

        @Override
        public LocalTao[] newArray(int size) {
            return new LocalTao[size];
        }
    };
}
