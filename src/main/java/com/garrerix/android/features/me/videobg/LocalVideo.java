/*
 * An immutable Parcelable record of one device video's metadata, plus three derived values held in
 * lazies: size text and duration text produced by Formatter, and a MediaStore content URI built
 * from the id. equals, hashCode and toString use only the nine constructor fields. writeToParcel
 * writes those nine in the order Creator reads them back, so the lazies are rebuilt by the
 * constructor rather than parcelled.
 */
package com.garrerix.android.features.me.videobg;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LocalVideo implements Parcelable {
   public final long videoId;
   public final String path;
   public final String displayName;
   public final String resolution;
   public final long size;
   public final long duration;
   public final long date;
   public final long width;
   public final long height;
   /**
    * Holder for the "5.00M" style size text, filled by a kind 1 Formatter.
    */
   public final Lazy sizeText$delegate;
   /**
    * Holder for the mm:ss duration text, filled by a kind 0 Formatter.
    */
   public final Lazy durationText$delegate;
   /**
    * Holder for the content URI, created on first call to getContentUri.
    */
   public final Lazy contentUri$delegate;
   /** The two texts under the names the row model reads (the same lazies). */
   public final Lazy sizeText, durationText;
   /**
    * Android finds this static field by name when rebuilding a LocalVideo from a Parcel.
    */
   public static final Parcelable.Creator<LocalVideo> CREATOR = new Creator();

   /**
    * Any value below 10 gets a leading zero, so 7 becomes 07. 10 and above are returned unchanged,
    * so 125 stays 125.
    */
   public final String padTwoDigits(long value) {
      return value < (long)10 ? "0" + value : String.valueOf(value);
   }

   /**
    * The URI is the external video collection URI with the video id appended as the last path
    * segment, so id 42 ends in /42. It is built once by the lazy.
    */
   public final Uri getContentUri() {
      Lazy lazy = this.contentUri$delegate;
      return (Uri)lazy.getValue();
   }

   public LocalVideo(long videoId, String path, String displayName, String resolution, long size, long duration, long date, long width, long height) {
      // A null path, display name or resolution makes these checks throw. The failure for
      // displayName is reported under the name display.
      Intrinsics.checkNotNullParameter(path, "path");
      Intrinsics.checkNotNullParameter(displayName, "display");
      Intrinsics.checkNotNullParameter(resolution, "resolution");
      this.videoId = videoId;
      this.path = path;
      this.displayName = displayName;
      this.resolution = resolution;
      this.size = size;
      this.duration = duration;
      this.date = date;
      this.width = width;
      this.height = height;
      // Each Formatter keeps a reference to this instance and reads its size or duration only when
      // invoked.
      this.sizeText$delegate = ChatUtilsKt.lazyValue(new Formatter(1, this));
      this.durationText$delegate = ChatUtilsKt.lazyValue(new Formatter(0, this));
      // The public aliases point at the same lazy objects, so reading either name gives the same
      // cached text.
      this.sizeText = this.sizeText$delegate; this.durationText = this.durationText$delegate;
      this.contentUri$delegate = LazyKt.lazy(new Function0() {
         @Override
         public Object invoke() {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(LocalVideo.this.videoId)).build();
         }
      });
   }

   /**
    * Only the nine plain fields are written, in the exact order createFromParcel reads them.
    * Adding a field means changing both sides together, or every later value is read out of place.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeLong(this.videoId);
      parcel.writeString(this.path);
      parcel.writeString(this.displayName);
      parcel.writeString(this.resolution);
      parcel.writeLong(this.size);
      parcel.writeLong(this.duration);
      parcel.writeLong(this.date);
      parcel.writeLong(this.width);
      parcel.writeLong(this.height);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Two videos are equal only when all nine constructor fields match. The lazies are not
    * compared.
    */
   public boolean equals(Object other) {
      boolean matched = true;
      boolean result = false;
      if (this == other) {
         return true;
      } else if (!(other instanceof LocalVideo)) {
         return false;
      } else {
         LocalVideo video;
         boolean same;
         boolean sameId;
         check: {
            video = (LocalVideo)other;
            if (this.videoId == video.videoId) {
               sameId = true;
            } else {
               sameId = false;
            }

            if (sameId && Intrinsics.areEqual(this.path, video.path) && Intrinsics.areEqual(this.displayName, video.displayName) && Intrinsics.areEqual(this.resolution, video.resolution) && this.size == video.size && this.duration == video.duration && this.date == video.date && this.width == video.width && this.height == video.height) {
               same = matched;
               break check;
            }

            same = false;
         }

         if (same) {
            result = true;
         }

         return result;
      }
   }

   public int hashCode() {
      // Combines the same nine fields that equals checks, using the usual multiply-by-31 chain, so
      // equal videos hash the same.
      int result = ((((((Long.hashCode(this.videoId) * 31 + (this.path != null ? this.path.hashCode() : 0)) * 31 + (this.displayName != null ? this.displayName.hashCode() : 0)) * 31 + (this.resolution != null ? this.resolution.hashCode() : 0)) * 31 + Long.hashCode(this.size)) * 31 + Long.hashCode(this.duration)) * 31 + Long.hashCode(this.date)) * 31;
      return (result + Long.hashCode(this.width)) * 31 + Long.hashCode(this.height);
   }

   public String toString() {
      return "LocalVideo(id=" + this.videoId + ", path=" + this.path + ", display=" + this.displayName + ", resolution=" + this.resolution + ", size=" + this.size + ", duration=" + this.duration + ", date=" + this.date + ", width=" + this.width + ", height=" + this.height + ")";
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      public LocalVideo createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "in");
         // The arguments are read in the order writeToParcel wrote them: the id, the three
         // strings, then size, duration, date, width and height.
         return new LocalVideo(in.readLong(), in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(), in.readLong(), in.readLong(), in.readLong());
      }

      public LocalVideo[] newArray(int size) {
         return new LocalVideo[size];
      }
   }
}
