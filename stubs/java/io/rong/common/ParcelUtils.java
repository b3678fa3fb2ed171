package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the RongCloud IMLib SDK (not served): writes values with a null marker and reads them back
 * in the same order. */
public class ParcelUtils {
    private static final int NULL = 0;
    private static final int PRESENT = 1;

    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value == null ? NULL : PRESENT);
        if (value != null) {
            out.writeString(value);
        }
    }

    public static void writeToParcel(Parcel out, int value) {
        out.writeInt(PRESENT);
        out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeInt(value == null ? NULL : PRESENT);
        if (value != null) {
            out.writeParcelable(value, 0);
        }
    }

    public static <T> void writeToParcel(Parcel out, List<T> value) {
        out.writeInt(value == null ? NULL : PRESENT);
        if (value != null) {
            out.writeList(value);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readString() : null;
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readInt() : 0;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cl) {
        return in.readInt() == PRESENT ? in.<T>readParcelable(cl.getClassLoader()) : null;
    }

    public static <T> List<T> readListFromParcel(Parcel in, Class<T> cl) {
        if (in.readInt() != PRESENT) {
            return null;
        }
        List<T> list = new ArrayList<>();
        in.readList(list, cl.getClassLoader());
        return list;
    }
}
