/*
 * Holds five int values from a JSON response: coin, coin_amount, call_id, call_duration and
 * call_duration_cost. They pass through a Parcel as five ints in field order. getCoins exposes
 * coinAmount, and equality and hashing cover all five fields.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CallConsumeResp implements Parcelable {
   public static final Creator<CallConsumeResp> CREATOR = new CallConsumeRespCreator();
   @SerializedName("coin")
   public final int coin;
   @SerializedName("coin_amount")
   public final int coinAmount;
   @SerializedName("call_id")
   public final int callId;
   @SerializedName("call_duration")
   public final int callDuration;
   @SerializedName("call_duration_cost")
   public final int callDurationCost;

   /** Coins left after the charge. */
   public int getCoins() {
      return this.coinAmount;
   }

   public CallConsumeResp(int coin, int coinAmount, int callId, int callDuration, int callDurationCost) {
      this.coin = coin;
      this.coinAmount = coinAmount;
      this.callId = callId;
      this.callDuration = callDuration;
      this.callDurationCost = callDurationCost;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CallConsumeResp) {
            CallConsumeResp resp = (CallConsumeResp)other;
            // Every field is a plain int, so equality is five direct comparisons with no null
            // cases.
            if (this.coin == resp.coin && this.coinAmount == resp.coinAmount && this.callId == resp.callId && this.callDuration == resp.callDuration && this.callDurationCost == resp.callDurationCost) {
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
      // Each field is folded in with the 31 multiplier in field order. Coin 1 with the rest 0
      // gives 31^4 = 923521, while callDurationCost 1 on its own gives 1. The same number
      // therefore hashes differently depending on which field holds it.
      return (((this.coin * 31 + this.coinAmount) * 31 + this.callId) * 31 + this.callDuration) * 31 + this.callDurationCost;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CallConsumeResp(coin=");
      builder.append(this.coin);
      builder.append(", coinAmount=");
      builder.append(this.coinAmount);
      builder.append(", callId=");
      builder.append(this.callId);
      // The text labels callDuration as freeCallMinutesLeft and callDurationCost as
      // freeCallMinutesCost rather than by their field names, so searching logs needs these
      // labels.
      builder.append(", freeCallMinutesLeft=");
      builder.append(this.callDuration);
      builder.append(", freeCallMinutesCost=");
      builder.append(this.callDurationCost);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The five ints are written in constructor order. The creator's arguments, evaluated left to
      // right, read them back in that same order.
      parcel.writeInt(this.coin);
      parcel.writeInt(this.coinAmount);
      parcel.writeInt(this.callId);
      parcel.writeInt(this.callDuration);
      parcel.writeInt(this.callDurationCost);
   }

   public static final class CallConsumeRespCreator implements Creator {
      @Override
      public Object createFromParcel(Parcel in) {
         return new CallConsumeResp(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
      }

      @Override
      public Object[] newArray(int size) {
         return new CallConsumeResp[size];
      }
   }
}
