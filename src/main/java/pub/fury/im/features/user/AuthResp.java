/*
 * Holds a user id, a sid string and an is_create flag read from JSON, and can be passed through a
 * Parcel as an int, a string and an int in that order. Equality and hashing cover all three
 * fields.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class AuthResp implements Parcelable {
   public static final Creator<AuthResp> CREATOR = new AuthRespCreator();
   @SerializedName("user_id")
   public final int userId;
   @SerializedName("sid")
   public final String sid;
   @SerializedName("is_create")
   public final boolean isCreate;

   public AuthResp(int userId, String sid, boolean isCreate) {
      this.userId = userId;
      this.sid = sid;
      this.isCreate = isCreate;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AuthResp) {
            AuthResp resp = (AuthResp)other;
            // sid is compared with Objects.equals, so two null sids count as equal.
            if (this.userId == resp.userId && Objects.equals(this.sid, resp.sid) && this.isCreate == resp.isCreate) {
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
      String sid = this.sid;
      // Example: userId 1, a null sid and isCreate true give (1*31+0)*31+1 = 962.
      int result = this.userId * 31 + (sid != null ? sid.hashCode() : 0);
      int createHash = this.isCreate ? 1 : 0;

      return result * 31 + createHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AuthResp(userId=");
      builder.append(this.userId);
      builder.append(", sid=");
      builder.append(this.sid);
      builder.append(", isCreate=");
      builder.append(this.isCreate);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.userId);
      parcel.writeString(this.sid);
      // Stored as 1 or 0, and the creator turns any nonzero int back into true.
      parcel.writeInt(this.isCreate ? 1 : 0);
   }

   public static final class AuthRespCreator implements Creator {
      @Override
      public Object createFromParcel(Parcel in) {
         // Reads in the same order the values were written: the int, then the string, then the
         // boolean's int.
         int userId = in.readInt();
         String sid = in.readString();
         boolean isCreate;
         if (in.readInt() != 0) {
            isCreate = true;
         } else {
            isCreate = false;
         }

         return new AuthResp(userId, sid, isCreate);
      }

      @Override
      public Object[] newArray(int size) {
         return new AuthResp[size];
      }
   }
}
