/*
 * Holds one log record: a numeric id plus content, coin, type and time values, all four kept as
 * strings, read from JSON and passed through a Parcel. In the parcel the long comes first,
 * followed by the four strings in field order, and the creator reads them back in that order.
 * Equality and hashing cover all five fields.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ConsumeLog implements Parcelable {
   public static final Creator<ConsumeLog> CREATOR = new ConsumeLogCreator();
   @SerializedName("id")
   public final long id;
   @SerializedName("content")
   public final String content;
   @SerializedName("coin")
   public final String coin;
   @SerializedName("type")
   public final String type;
   @SerializedName("time")
   public final String time;

   public ConsumeLog() {
      // With no arguments, the id is 0 and every string is null.
      this(0L, null, null, null, null);
   }

   public ConsumeLog(long id, String content, String coin, String type, String time) {
      this.id = id;
      this.content = content;
      this.coin = coin;
      this.type = type;
      this.time = time;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ConsumeLog) {
            ConsumeLog log = (ConsumeLog)other;
            // Every string comparison uses Objects.equals, so a null field equals only another
            // null.
            if (this.id == log.id && Objects.equals(this.content, log.content) && Objects.equals(this.coin, log.coin) && Objects.equals(this.type, log.type) && Objects.equals(this.time, log.time)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // The 31-multiplier hash reuses value for each string and reuses result for the coin hash.
      // For example, id 1 with every string null gives 1, then 961, then 29791, and finally
      // 923521.
      int result = Long.hashCode(this.id);
      String value = this.content;
      int timeHash = 0;
      int contentHash;
      if (value != null) {
         contentHash = value.hashCode();
      } else {
         contentHash = 0;
      }

      // partial holds the id and content terms while result is overwritten with the coin hash.
      int partial = (result * 31 + contentHash) * 31;
      value = this.coin;
      if (value != null) {
         result = value.hashCode();
      } else {
         result = 0;
      }

      result = (partial + result) * 31;
      value = this.type;
      int typeHash;
      if (value != null) {
         typeHash = value.hashCode();
      } else {
         typeHash = 0;
      }

      value = this.time;
      if (value != null) {
         timeHash = value.hashCode();
      }

      // typeHash and timeHash are each 0 when their string is null.
      return (result + typeHash) * 31 + timeHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ConsumeLog(id=");
      builder.append(this.id);
      builder.append(", content=");
      builder.append(this.content);
      builder.append(", coin=");
      builder.append(this.coin);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", time=");
      builder.append(this.time);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(this.id);
      // Each writeString call accepts null, and the creator's readString returns it as null.
      parcel.writeString(this.content);
      parcel.writeString(this.coin);
      parcel.writeString(this.type);
      parcel.writeString(this.time);
   }

   public static final class ConsumeLogCreator implements Creator {
      @Override
      public Object createFromParcel(Parcel in) {
         // Arguments are evaluated left to right, so the long and the four strings come off the
         // parcel in the order writeToParcel wrote them.
         return new ConsumeLog(in.readLong(), in.readString(), in.readString(), in.readString(), in.readString());
      }

      @Override
      public Object[] newArray(int size) {
         return new ConsumeLog[size];
      }
   }
}
