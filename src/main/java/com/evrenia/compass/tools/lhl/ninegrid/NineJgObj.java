/*
 * Holds one palace's flying-star data and passes it between Android components as a Parcelable.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them: three
 * numbers, three indices, the year, month and day star triples, then row, column and caption. Both
 * methods must change together, or every later field is read into the wrong slot.
 */
package com.evrenia.compass.tools.lhl.ninegrid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One palace of the flying-star nine grid: the year, month and day star in it, and (for the palace
 * of the day star) the names and descriptions of the three stars.
 */
public class NineJgObj implements Parcelable {
    public String yearNumber, monthNumber, dayNumber;
    public int yearIndex, monthIndex, dayIndex;
    public String yearStar, yearStarLabel, yearStarDesc;
    public String monthStar, monthStarLabel, monthStarDesc;
    public String dayStar, dayStarLabel, dayStarDesc;
    public int row, column;
    public String caption;

    public NineJgObj() {
    }

    /**
     * This order must mirror writeToParcel. Where a null string was written, readString gives null
     * back.
     */
    protected NineJgObj(Parcel in) {
        yearNumber = in.readString();
        monthNumber = in.readString();
        dayNumber = in.readString();
        yearIndex = in.readInt();
        monthIndex = in.readInt();
        dayIndex = in.readInt();
        yearStar = in.readString();
        yearStarLabel = in.readString();
        yearStarDesc = in.readString();
        monthStar = in.readString();
        monthStarLabel = in.readString();
        monthStarDesc = in.readString();
        dayStar = in.readString();
        dayStarLabel = in.readString();
        dayStarDesc = in.readString();
        row = in.readInt();
        column = in.readInt();
        caption = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are written interleaved in declaration order. Moving one line here
        // without moving its twin in the constructor shifts every later value.
        dest.writeString(yearNumber);
        dest.writeString(monthNumber);
        dest.writeString(dayNumber);
        dest.writeInt(yearIndex);
        dest.writeInt(monthIndex);
        dest.writeInt(dayIndex);
        dest.writeString(yearStar);
        dest.writeString(yearStarLabel);
        dest.writeString(yearStarDesc);
        dest.writeString(monthStar);
        dest.writeString(monthStarLabel);
        dest.writeString(monthStarDesc);
        dest.writeString(dayStar);
        dest.writeString(dayStarLabel);
        dest.writeString(dayStarDesc);
        dest.writeInt(row);
        dest.writeInt(column);
        dest.writeString(caption);
    }

    @Override
    public int describeContents() {
        // 0 means none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild single objects and arrays from a
     * Parcel.
     */
    public static final Creator<NineJgObj> CREATOR = new Creator<NineJgObj>() {
        @Override
        public NineJgObj createFromParcel(Parcel in) {
            return new NineJgObj(in);
        }

        @Override
        public NineJgObj[] newArray(int size) {
            return new NineJgObj[size];
        }
    };
}
