/*
 * Wraps a single ChatInfo, which may be null, as a response object filled from the chat_info key
 * that can travel in a Parcel. Equality, hashing and parceling all pass through to the wrapped
 * ChatInfo, and a null one is handled with a 0 marker or a 0 hash.
 */
package pub.fury.im.features.relationship;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ChatInfoResp implements Parcelable {
   public static final Creator<ChatInfoResp> CREATOR = new ChatInfoRespCreator();
   @SerializedName("chat_info")
   public final ChatInfo chatInfo;

   public ChatInfoResp(ChatInfo chatInfo) {
      this.chatInfo = chatInfo;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ChatInfoResp) {
            ChatInfoResp resp = (ChatInfoResp)other;
            // Two responses are equal when both hold null or both hold equal ChatInfo values.
            if (Objects.equals(this.chatInfo, resp.chatInfo)) {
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
      ChatInfo chatInfo = this.chatInfo;
      int result;
      if (chatInfo != null) {
         result = chatInfo.hashCode();
      } else {
         result = 0;
      }

      // The hash is the wrapped ChatInfo's hash, or 0 when it is null.
      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ChatInfoResp(chatInfo=");
      builder.append(this.chatInfo);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      ChatInfo chatInfo = this.chatInfo;
      if (chatInfo != null) {
         // Marker 1 comes before the nested ChatInfo data. Marker 0 on its own stands for null,
         // and the creator reads it back as null.
         parcel.writeInt(1);
         chatInfo.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }

   }

   public static final class ChatInfoRespCreator implements Creator {
      @Override
      public Object createFromParcel(Parcel in) {
         ChatInfo chatInfo;
         if (in.readInt() != 0) {
            chatInfo = ChatInfo.CREATOR.createFromParcel(in);
         } else {
            chatInfo = null;
         }

         return new ChatInfoResp(chatInfo);
      }

      @Override
      public Object[] newArray(int size) {
         return new ChatInfoResp[size];
      }
   }
}
