/*
 * Holds one flag, openVideoEntry, and moves it through a Parcel as a single byte.
 */
package com.norlavio.reader.baselib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Theater (short drama) switches from the server's audit config. Stored with MMKV, so Parcelable.
 */
public class TheaterConfigBean implements Parcelable {

    /**
     * Defaults to false. It has no setter, so only the Parcel constructor or deserialization sets
     * it.
     */
    private boolean openVideoEntry;

    public TheaterConfigBean() {
    }

    protected TheaterConfigBean(Parcel in) {
        // Any nonzero byte reads back as true. This read must stay in step with writeToParcel,
        // field by field and in the same order, if fields are added.
        openVideoEntry = in.readByte() != 0;
    }

    public static final Creator<TheaterConfigBean> CREATOR = new Creator<TheaterConfigBean>() {
        @Override
        public TheaterConfigBean createFromParcel(Parcel in) {
            return new TheaterConfigBean(in);
        }

        @Override
        public TheaterConfigBean[] newArray(int size) {
            return new TheaterConfigBean[size];
        }
    };

    public boolean isOpenVideoEntry() {
        return openVideoEntry;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (openVideoEntry ? 1 : 0));
    }
}
