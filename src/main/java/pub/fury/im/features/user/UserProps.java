/*
 * Holds a user's VIP flag, coin balances, remaining free call time and VIP remaining info as an
 * immutable value. Gson fills it from the JSON keys given by @SerializedName, and Android passes
 * it between components as a Parcelable. writeToParcel and ParcelCreator.createFromParcel must use
 * the same field order: the boolean as an int, four ints, the string, then the last int. equals
 * and hashCode cover all seven fields, so instances with equal values can serve as interchangeable
 * map keys.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @param isVip vip
 * @param coinBuy 充值币
 * @param coinSystem 系统币
 * @param freeCallMinutesLeft 剩余免费通话时长
 * @param vipInfo vip剩余信息
 * @param vipRemainDay vip剩余天数
 */
public final class UserProps implements Parcelable {

    @SerializedName(value = "vip") public final boolean isVip;

    @SerializedName(value = "coin") public final int coin;

    @SerializedName(value = "coin_buy") public final int coinBuy;

    @SerializedName(value = "coin_system") public final int coinSystem;

    /**
     * Filled from the JSON key call_duration, whose name differs from the field's; the int is
     * stored exactly as given.
     */
    @SerializedName(value = "call_duration") public final int freeCallMinutesLeft;

    /**
     * May be null; equals compares it null-safely, hashCode maps null to 0, and
     * Parcel.writeString/readString carry null through.
     */
    @SerializedName(value = "vip_remain_info") public final String vipInfo;

    @SerializedName(value = "vip_remain_day") public final int vipRemainDay;


    public UserProps(boolean isVip, int coin, int coinBuy, int coinSystem, int freeCallMinutesLeft,
        String vipInfo, int vipRemainDay) {
        this.isVip = isVip;
        this.coin = coin;
        this.coinBuy = coinBuy;
        this.coinSystem = coinSystem;
        this.freeCallMinutesLeft = freeCallMinutesLeft;
        this.vipInfo = vipInfo;
        this.vipRemainDay = vipRemainDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference returns true at once; otherwise every field must match, and vipInfo
        // is compared null-safely.
        if (this != object) {
            if (!(object instanceof UserProps)) return false;
            UserProps another = (UserProps) object;

            if (this.isVip != another.isVip) return false;
            if (this.coin != another.coin) return false;
            if (this.coinBuy != another.coinBuy) return false;
            if (this.coinSystem != another.coinSystem) return false;
            if (this.freeCallMinutesLeft != another.freeCallMinutesLeft) return false;
            if (!Intrinsics.areEqual(this.vipInfo, another.vipInfo)) return false;
            if (this.vipRemainDay != another.vipRemainDay) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. Example: isVip=true and coin=2
        // give 1*31+2=33 before coinBuy is added. Int overflow wraps silently, which is acceptable
        // for a hash.
        int result = isVip ? 1 : 0;
        result = result * 31;
        result += coin;
        result = result * 31;

        result += coinBuy;
        result = result * 31;

        result += coinSystem;
        result = result * 31;

        result += freeCallMinutesLeft;
        result = result * 31;

        result += (vipInfo == null ? 0 : vipInfo.hashCode());
        result = result * 31;

        result += vipRemainDay;

        return result;
    }

    @Override
    public String toString() {
        return "UserProps(isVip=" + isVip + ", coin=" + coin + ", coinBuy=" + coinBuy + ", " +
        "coinSystem=" + coinSystem + ", freeCallMinutesLeft=" + freeCallMinutesLeft + ", " +
        "vipInfo=" + vipInfo + ", vipRemainDay=" + vipRemainDay + ")";
    }

    public static final Creator<UserProps> CREATOR = new ParcelCreator();
    public static final class ParcelCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so these reads run in exactly
            // writeToParcel's order; any nonzero first int becomes isVip true.
            return new UserProps(in.readInt() != 0, in.readInt(), in.readInt(), in.readInt(),
                    in.readInt(), in.readString(), in.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new UserProps[size];
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The boolean is stored as 1 or 0, and the reader turns any nonzero int back into true.
        parcel.writeInt(isVip ? 1 : 0);
        parcel.writeInt(coin);
        parcel.writeInt(coinBuy);
        parcel.writeInt(coinSystem);
        parcel.writeInt(freeCallMinutesLeft);
        parcel.writeString(vipInfo);
        parcel.writeInt(vipRemainDay);
    }
}
