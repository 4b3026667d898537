/*
 * Holds a chat's lock state, made of a boolean flag, an int type and a message string, parsed from
 * JSON and passed in a Parcel. In the parcel these are three values in field order, and the
 * creator reads them back in the same order.
 */
package pub.fury.im.features.relationship;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ChatLockInfo implements Parcelable {
   public static final Creator<ChatLockInfo> CREATOR = new ChatLockInfoCreator();
   @SerializedName("lock")
   public final boolean lock;
   @SerializedName("type")
   public final int type;
   @SerializedName("Msg")
   public final String msg;

   public ChatLockInfo() {
      // The no-argument form gives an unlocked state: false, type 0 and a null message.
      this(false, 0, null);
   }

   public ChatLockInfo(boolean lock, int type, String msg) {
      this.lock = lock;
      this.type = type;
      this.msg = msg;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ChatLockInfo) {
            ChatLockInfo info = (ChatLockInfo)other;
            if (this.lock == info.lock && this.type == info.type && Objects.equals(this.msg, info.msg)) {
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
      // Example: lock true, type 2 and a null msg give (1*31+2)*31+0 = 1023.
      int lockHash = this.lock ? 1 : 0;
      int result = lockHash * 31 + this.type;
      String msg = this.msg;
      int msgHash;
      if (msg != null) {
         msgHash = msg.hashCode();
      } else {
         msgHash = 0;
      }

      return result * 31 + msgHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ChatLockInfo(lock=");
      builder.append(this.lock);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", msg=");
      builder.append(this.msg);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The boolean is stored as the int 1 or 0, and the creator reads any nonzero value as true.
      parcel.writeInt(this.lock ? 1 : 0);
      parcel.writeInt(this.type);
      // writeString accepts null, and readString then returns null.
      parcel.writeString(this.msg);
   }

   public static final class ChatLockInfoCreator implements Creator {
      @Override
      public Object createFromParcel(Parcel in) {
         boolean lock;
         if (in.readInt() != 0) {
            lock = true;
         } else {
            lock = false;
         }

         // Java evaluates arguments left to right, so the type is read before the message,
         // matching the write order.
         return new ChatLockInfo(lock, in.readInt(), in.readString());
      }

      @Override
      public Object[] newArray(int size) {
         return new ChatLockInfo[size];
      }
   }
}
