/*
 * Immutable, parcelable snapshot of a chat holding its ids, its chat type and optional lock
 * details. fromChat2 maps a Session.Chat2 into it by turning enum numbers into ChatType and Badge
 * values. writeToParcel and the creator move it across a Parcel in one fixed field order. equals
 * and hashCode cover all six fields, so two snapshots built from the same data compare equal.
 */
package pub.fury.im.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.chat.model.Badge;
import app.chat.model.ChatType;

import kotlin.jvm.internal.Intrinsics;

import pb.Session;
import pb.User;

public final class ChatBasicInfo implements Parcelable {
	public final long chatId;
	public final long userId;
	public final ChatType type;

	/**
	 * Null means no lock info was present, which is kept distinct from false.
	 */
	public final Boolean isLock;
	public final Badge lockType;
	public final String lockMessage;

	@Override
	public boolean equals(final Object o) {
		if (this != o) {
			if (!(o instanceof ChatBasicInfo))
				return false;
			else {
				ChatBasicInfo other
						= (ChatBasicInfo) o;
				// Ids and type must match first, and then any differing lock field also fails the
				// comparison.
				if (!(this.chatId == other.chatId && this.userId == other.userId && Intrinsics.areEqual(this.type, other.type)) || !Intrinsics.areEqual(this.isLock, other.isLock) || !Intrinsics.areEqual(this.lockType, other.lockType) || !Intrinsics.areEqual(this.lockMessage, other.lockMessage))
					return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier fold over the fields in declaration order, using 0 for each null
		// field.
		int hashCode = Long.hashCode(this.chatId)
				* 31 + Long.hashCode(this.userId);
		final ChatType type
				= this.type;
		hashCode = hashCode * 31 + (type != null ? type.hashCode() : 0);
		final Boolean isLock
				= this.isLock;
		hashCode = hashCode * 31 + (isLock != null ? isLock.hashCode() : 0);
		final Badge lockType
				= this.lockType;
		hashCode = hashCode * 31 + (lockType != null ? lockType.hashCode() : 0);
		final String lockMessage
				= this.lockMessage;
		return hashCode * 31 + (lockMessage != null ? lockMessage.hashCode() : 0);
	}

	@Override
	public String toString() {
		return new StringBuilder("ChatBasicInfo(chatId=").append(this.chatId).append(", userId=").append(this.userId).append(", type=").append(this.type).append(", isLock=").append(this.isLock).append(", lockType=").append(this.lockType).append(", lockMessage=").append(this.lockMessage).append(")").toString();
	}

	public static final ChatBasicInfo fromChat2(final Session.Chat2 chat2) {
		final long chatId
				= chat2.getChatId();
		final User.UserInfo user
				= chat2.getUser();

		final long userId
				= user.getUserId();
		final Session.Chat2Type chatType
				= chat2.getType();

		final int n
				= chatType.getNumber();
		// Number 1 gives WithUser, 2 gives Group and anything else gives Unknown.
		final ChatType type
				= n == 1 ? ChatType.WithUser : (n == 2 ? ChatType.Group : ChatType.Unknown);

		final Session.Chat2LockInfo lockStateInfo
				= chat2.getLockInfo();
		final Boolean isLock
				= (lockStateInfo != null) ? Boolean.valueOf(lockStateInfo.getLock()) : null;

		final Session.Chat2LockInfo lockTypeInfo
				= chat2.getLockInfo();
		Session.Chat2LockNecessity necessity;
		Badge lockType;
		// lockType stays null when the lock info or its type is absent. Otherwise number 3, for
		// example, maps to HIBack and 4 maps to Unknown.
		if (lockTypeInfo != null && (necessity = lockTypeInfo.getType()) != null) {
			final int number
					= necessity.getNumber();

			lockType = number == 1 ? Badge.Gift : (number == 2 ? Badge.VIP : (number == 3 ? Badge.HIBack : Badge.Unknown));
		} else {
			lockType = null;
		}

		final Session.Chat2LockInfo lockMessageInfo
				= chat2.getLockInfo();

		// lockMessage likewise falls back to null when there is no lock info.
		return new ChatBasicInfo(chatId, userId, type, isLock, lockType, lockMessageInfo != null ? lockMessageInfo.getMsg() : null);
	}

	public ChatBasicInfo(final long chatId, final long userId, final ChatType type, final Boolean isLock, final Badge lockType, final String lockMessage) {
		super();
		this.chatId = chatId;
		this.userId = userId;
		this.type = type;
		this.isLock = isLock;
		this.lockType = lockType;
		this.lockMessage = lockMessage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int flags) {
		parcel.writeLong(this.chatId);
		parcel.writeLong(this.userId);
		// Writing requires a non-null type, since its name is written.
		parcel.writeString(this.type.name());
		// Nullable fields use a presence flag: isLock TRUE writes 1 then 1, while null writes only
		// 0.
		if (this.isLock != null) {
			parcel.writeInt(1);
			parcel.writeInt(this.isLock.booleanValue() ? 1 : 0);
		} else parcel.writeInt(0);
		if (this.lockType != null) {
			parcel.writeInt(1);
			parcel.writeString(this.lockType.name());
		} else parcel.writeInt(0);

		// writeString accepts null, so lockMessage needs no flag.
		parcel.writeString(this.lockMessage);
	}

	public static final Parcelable.Creator<ChatBasicInfo> CREATOR = new ChatBasicInfoCreator();

	public static final class ChatBasicInfoCreator
			implements Parcelable.Creator<ChatBasicInfo> {
		/**
		 * Reads must follow writeToParcel's order exactly, or every later field is misread.
		 */
		@Override
		public ChatBasicInfo createFromParcel(final Parcel parcel) {
			final long chatId
					= parcel.readLong();
			final long userId
					= parcel.readLong();
			final ChatType value
					= ChatType.valueOf(parcel.readString());

			Boolean isLock;
			// A flag of 0 means the value was null, and no second int follows.
			if (parcel.readInt() != 0) isLock = parcel.readInt() != 0;
			else isLock = null;

			final int hasLockType
					= parcel.readInt();
			final Badge lockType
					= (hasLockType != 0) ? Badge.valueOf(parcel.readString()) : null;

			return new ChatBasicInfo(chatId, userId, value, isLock, lockType, parcel.readString());
		}

		@Override
		public ChatBasicInfo[] newArray(final int n) {
			// Returns an array of the given size filled with nulls, as the Creator contract
			// requires.
			return new ChatBasicInfo[n];
		}
	}
}
