/*
 * Holds a message record made of a chat id, a sending user, a message id and a sender id, filled
 * from JSON and parceled in a fixed order. The parcel layout is the chat id, then the user's own
 * parcel data, then the message id, then the sender id. The creator reads back exactly that
 * sequence. Equality and hashing cover all four fields.
 */
package pub.fury.im.features.relationship;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import pub.fury.im.features.user.UserInfo;

public final class ChatMessage implements Parcelable {
   public static final Creator<ChatMessage> CREATOR = new ChatMessageCreator();
   @SerializedName("chat_id")
   public final long chatId;
   @SerializedName("user")
   public final UserInfo user;
   @SerializedName("message_id")
   public final long messageId;
   @SerializedName("sender_id")
   public final long senderId;

   public ChatMessage(long chatId, UserInfo user, long messageId, long senderId) {
      this.chatId = chatId;
      this.user = user;
      this.messageId = messageId;
      this.senderId = senderId;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ChatMessage) {
            ChatMessage message = (ChatMessage)other;
            // The user is compared with Objects.equals, so two null users count as equal, while
            // the three ids must match exactly.
            if (this.chatId == message.chatId && Objects.equals(this.user, message.user) && this.messageId == message.messageId && this.senderId == message.senderId) {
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
      UserInfo user = this.user;
      // Folds the four fields in with the 31 multiplier, with a null user counting as 0. For
      // example, chatId 1 with every other field 0 or null gives ((1*31+0)*31+0)*31+0 = 29791.
      return ((Long.hashCode(this.chatId) * 31 + (user != null ? user.hashCode() : 0)) * 31 + Long.hashCode(this.messageId)) * 31 + Long.hashCode(this.senderId);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ChatMessage(chatId=");
      builder.append(this.chatId);
      builder.append(", user=");
      builder.append(this.user);
      builder.append(", messageId=");
      builder.append(this.messageId);
      builder.append(", senderId=");
      builder.append(this.senderId);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(this.chatId);
      this.user.writeToParcel(parcel, 0);
      parcel.writeLong(this.messageId);
      parcel.writeLong(this.senderId);
   }

   public static final class ChatMessageCreator implements Creator {
      @Override
      public Object createFromParcel(Parcel in) {
         // Arguments are evaluated left to right, so the long, the UserInfo and the two further
         // longs are read in the order they were written. Swapping the argument order would swap
         // the values.
         return new ChatMessage(in.readLong(), UserInfo.CREATOR.createFromParcel(in), in.readLong(), in.readLong());
      }

      @Override
      public Object[] newArray(int size) {
         return new ChatMessage[size];
      }
   }
}
