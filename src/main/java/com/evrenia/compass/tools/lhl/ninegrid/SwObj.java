/*
 * Carries one god of the day through a Parcel or through Java serialisation. Five fields are
 * written and read in the same order: short name, name, position, direction, angle. A new field
 * has to go in at the same place in both.
 */
package com.evrenia.compass.tools.lhl.ninegrid;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One god of the day (喜/财/福/阳贵/阴贵) with its trigram position, direction name and angle.
 */
public class SwObj implements Parcelable, Serializable {
    public String shortName;
    public String name;
    public String position;
    public String direction;
    public int angle;

    public SwObj() {
    }

    /**
     * The order matches writeToParcel exactly, ending with the int angle.
     */
    protected SwObj(Parcel in) {
        shortName = in.readString();
        name = in.readString();
        position = in.readString();
        direction = in.readString();
        angle = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shortName);
        dest.writeString(name);
        dest.writeString(position);
        dest.writeString(direction);
        dest.writeInt(angle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling SwObj objects or arrays.
     */
    public static final Creator<SwObj> CREATOR = new Creator<SwObj>() {
        @Override
        public SwObj createFromParcel(Parcel in) {
            return new SwObj(in);
        }

        @Override
        public SwObj[] newArray(int size) {
            return new SwObj[size];
        }
    };
}
