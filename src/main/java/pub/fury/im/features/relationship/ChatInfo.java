/*
 * Holds one chat entry read from JSON, with the SerializedName annotations mapping its keys onto
 * final fields, and carries it between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order and puts a 1 or 0 marker before each object or list that may be
 * null. The nested ChatInfoCreator reads that same order back to rebuild an equal instance. equals
 * and hashCode cover all eight fields, so two entries match only when every field matches, nested
 * objects included.
 */
package pub.fury.im.features.relationship;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import pub.fury.im.features.user.UserInfo;

public final class ChatInfo implements Parcelable {
   /**
    * Android finds the unparceling factory through this static field named CREATOR, and its
    * declared type makes createFromParcel calls through it return ChatInfo.
    */
   public static final Creator<ChatInfo> CREATOR = new ChatInfoCreator();
   @SerializedName("chat_id")
   public final long chatId;
   @SerializedName("type")
   public final int type;
   @SerializedName("user")
   public final UserInfo user;
   @SerializedName("user_list")
   public final List<UserInfo> userList;
   @SerializedName("last_message_id")
   public final long lastMessageId;
   @SerializedName("last_message")
   public final ChatMessage lastMessage;
   @SerializedName("unread_total")
   public final long unreadTotal;
   @SerializedName("lock_info")
   public final ChatLockInfo lockInfo;

   /**
    * Stores the arguments as given, keeping the list by reference without copying it. Any
    * reference argument may be null, and the parceling and hashing paths handle null.
    */
   public ChatInfo(long chatId, int type, UserInfo user, List<UserInfo> userList, long lastMessageId, ChatMessage lastMessage, long unreadTotal, ChatLockInfo lockInfo) {
      this.chatId = chatId;
      this.type = type;
      this.user = user;
      this.userList = userList;
      this.lastMessageId = lastMessageId;
      this.lastMessage = lastMessage;
      this.unreadTotal = unreadTotal;
      this.lockInfo = lockInfo;
   }

   @Override
   public int describeContents() {
      // Returns 0 to report that no file descriptors or other special objects are written.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ChatInfo) {
            ChatInfo info = (ChatInfo)other;
            // Objects.equals counts two nulls as equal. For userList it compares elements in
            // order, so the same users in another order are unequal.
            if (this.chatId == info.chatId && this.type == info.type && Objects.equals(this.user, info.user) && Objects.equals(this.userList, info.userList) && this.lastMessageId == info.lastMessageId && Objects.equals(this.lastMessage, info.lastMessage) && this.unreadTotal == info.unreadTotal && Objects.equals(this.lockInfo, info.lockInfo)) {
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
      // Each field is folded in with the 31 multiplier, in the same order that equals checks them.
      // For example, chatId 1 and type 2 give (1*31+2)*31 = 1023 before the user term is added.
      // Int overflow wraps silently, which does no harm to a hash.
      int result = (Long.hashCode(this.chatId) * 31 + this.type) * 31;
      int userListHash = 0;
      UserInfo user = this.user;
      int userHash;
      // A null user adds 0, which matches how Objects.equals treats null.
      if (user != null) {
         userHash = user.hashCode();
      } else {
         userHash = 0;
      }

      result = (result + userHash) * 31;
      List<UserInfo> userList = this.userList;
      if (userList != null) {
         userListHash = userList.hashCode();
      }

      // Long fields go through Long.hashCode, which folds their upper and lower 32 bits together.
      result = ((result + userListHash) * 31 + Long.hashCode(this.lastMessageId)) * 31;
      ChatMessage lastMessage = this.lastMessage;
      // fieldHash is reused first for lastMessage and then for lockInfo.
      int fieldHash;
      if (lastMessage != null) {
         fieldHash = lastMessage.hashCode();
      } else {
         fieldHash = 0;
      }

      result = ((result + fieldHash) * 31 + Long.hashCode(this.unreadTotal)) * 31;
      ChatLockInfo lockInfo = this.lockInfo;
      if (lockInfo != null) {
         fieldHash = lockInfo.hashCode();
      } else {
         fieldHash = 0;
      }

      return result + fieldHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ChatInfo(chatId=");
      builder.append(this.chatId);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", user=");
      builder.append(this.user);
      builder.append(", userList=");
      builder.append(this.userList);
      builder.append(", lastMessageId=");
      builder.append(this.lastMessageId);
      builder.append(", lastMessage=");
      builder.append(this.lastMessage);
      builder.append(", unreadTotal=");
      builder.append(this.unreadTotal);
      builder.append(", lockInfo=");
      builder.append(this.lockInfo);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(this.chatId);
      parcel.writeInt(this.type);
      UserInfo user = this.user;
      // The 1 or 0 marker tells the creator whether UserInfo data follows, so a null user can be
      // told apart from real data.
      if (user != null) {
         parcel.writeInt(1);
         user.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }

      List<UserInfo> userList = this.userList;
      if (userList != null) {
         // A non-null list is written as marker 1, then its size, then each element. An empty list
         // is therefore written as 1, 0 and comes back as an empty list, not null.
         parcel.writeInt(1);
         parcel.writeInt(userList.size());
         Iterator<UserInfo> iterator = userList.iterator();

         while(iterator.hasNext()) {
            // Nested objects are written with flags 0, not with the flags passed in.
            iterator.next().writeToParcel(parcel, 0);
         }
      } else {
         parcel.writeInt(0);
      }

      parcel.writeLong(this.lastMessageId);
      ChatMessage lastMessage = this.lastMessage;
      if (lastMessage != null) {
         parcel.writeInt(1);
         lastMessage.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }

      parcel.writeLong(this.unreadTotal);
      ChatLockInfo lockInfo = this.lockInfo;
      if (lockInfo != null) {
         parcel.writeInt(1);
         lockInfo.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }
   }

   /**
    * Reads the fields in exactly the order writeToParcel wrote them. Reordering either side shifts
    * every later value.
    */
   public static final class ChatInfoCreator implements Creator {
      @Override
      public Object createFromParcel(Parcel in) {
         long chatId = in.readLong();
         int type = in.readInt();
         UserInfo user;
         if (in.readInt() != 0) {
            user = UserInfo.CREATOR.createFromParcel(in);
         } else {
            user = null;
         }

         List<UserInfo> userList;
         if (in.readInt() != 0) {
            int size = in.readInt();
            // The size read back presizes the list, and the loop counts it down to zero, reading
            // one UserInfo on each pass.
            ArrayList<UserInfo> list = new ArrayList<>(size);

            while(size != 0) {
               list.add(UserInfo.CREATOR.createFromParcel(in));
               --size;
            }

            userList = list;
         } else {
            userList = null;
         }

         long lastMessageId = in.readLong();
         ChatMessage lastMessage;
         if (in.readInt() != 0) {
            lastMessage = ChatMessage.CREATOR.createFromParcel(in);
         } else {
            lastMessage = null;
         }

         long unreadTotal = in.readLong();
         ChatLockInfo lockInfo;
         if (in.readInt() != 0) {
            lockInfo = ChatLockInfo.CREATOR.createFromParcel(in);
         } else {
            lockInfo = null;
         }

         return new ChatInfo(chatId, type, user, userList, lastMessageId, lastMessage, unreadTotal, lockInfo);
      }

      @Override
      public Object[] newArray(int size) {
         // Lets the framework create typed ChatInfo arrays.
         return new ChatInfo[size];
      }
   }
}
