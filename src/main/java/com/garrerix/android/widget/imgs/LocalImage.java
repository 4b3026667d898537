/*
 * Holds one image record (id, path, name, byte size, date, width and height) as a Parcelable
 * value, with equality and hashing over those seven fields. It also keeps a lazily built content
 * URI derived from the id. writeToParcel and LocalImageCreator.createFromParcel form a round trip
 * that only works while both use the same field order.
 */
package com.garrerix.android.widget.imgs;

import kotlin.LazyKt;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

public final class LocalImage implements Parcelable {
    public final long id;
    public final String path;
    public final String name;
    public final long size;
    public final long date;
    public final long width;
    public final long height;
    /**
     * Built on the first value() call by appending the id to the MediaStore external images URI.
     * It is left out of equals, hashCode and the parcel, so an unparcelled copy rebuilds it from
     * the id.
     */
    public final Lazy contentUri$delegate;

    public static final Parcelable.Creator<LocalImage> CREATOR = new LocalImageCreator();

    public LocalImage(long id, String path, String name, long size, long date, long width, long height) {
        // Both checks throw on null, so a parcel whose strings read back as null fails here inside
        // createFromParcel.
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.path = path;
        this.name = name;
        this.size = size;
        this.date = date;
        this.width = width;
        this.height = height;
        final class SizeLabel extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Divides the byte size by 1024 twice to get megabytes with two decimals in the
                // default locale. For example, 1572864 gives 1.5, formatted "1.50" and returned as
                // "1.50M".
                String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(LocalImage.this.size / 1024.0d / 1024)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                return format + "M";
            }

            public SizeLabel() {
                super(0);
            }
        }

        // The size label is created lazily but not kept.
        LazyKt.lazy(new SizeLabel());
        final class ContentUri extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // For id 42 this yields the external images URI with "/42" appended.
                return MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(LocalImage.this.id)).build();
            }

            public ContentUri() {
                super(0);
            }
        }

        contentUri$delegate = LazyKt.lazy(new ContentUri());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LocalImage) {
                LocalImage localImage = (LocalImage) obj;
                // Reference equality short-circuits to true; otherwise all seven stored fields
                // must match and the lazy URI is ignored.
                if (id == localImage.id && Intrinsics.areEqual(path, localImage.path) && Intrinsics.areEqual(name, localImage.name) && size == localImage.size && date == localImage.date && width == localImage.width && height == localImage.height) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields as equals with multiplier 31, so equal records hash alike.
        int idHash = Long.hashCode(this.id) * 31;
        String path = this.path;
        int pathHash = (idHash + (path != null ? path.hashCode() : 0)) * 31;
        String name = this.name;
        return ((((((((pathHash + (name != null ? name.hashCode() : 0)) * 31) + Long.hashCode(this.size)) * 31) + Long.hashCode(this.date)) * 31) + Long.hashCode(this.width)) * 31) + Long.hashCode(this.height);
    }

    @Override
    public String toString() {
        return new StringBuilder("LocalImage(id=").append(this.id).append(", path=").append(this.path).append(", name=").append(this.name).append(", size=").append(this.size).append(", date=").append(this.date).append(", width=").append(this.width).append(", height=").append(this.height).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This write order must match the read order in createFromParcel exactly, or fields land
        // in the wrong slots.
        parcel.writeLong(id);
        parcel.writeString(this.path);
        parcel.writeString(this.name);
        parcel.writeLong(this.size);
        parcel.writeLong(this.date);
        parcel.writeLong(this.width);
        parcel.writeLong(this.height);
    }

    public static final class LocalImageCreator implements Parcelable.Creator<LocalImage> {
        @Override
        public LocalImage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads id, path, name, size, date, width and height, the same order writeToParcel
            // wrote them.
            return new LocalImage(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong());
        }

        @Override
        public LocalImage[] newArray(int size) {
            return new LocalImage[size];
        }
    }
}
