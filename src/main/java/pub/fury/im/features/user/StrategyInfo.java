/*
 * Holds one boolean switch from the JSON key "pop_recommend_user", exposed through
 * getShowRecommend. The no-arg constructor sets it to false. It is parcelled as a single int that
 * the creator turns back into the flag.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class StrategyInfo implements Parcelable {
    public static final Creator<StrategyInfo> CREATOR = new StrategyInfoCreator();
    @SerializedName("pop_recommend_user")
    public final boolean recommendPop;

    @Override
    public String toString() {
        return "StrategyInfo(recommendPop=" + this.recommendPop + ')';
    }

    public StrategyInfo() {
        // Delegates to the one-argument constructor, so an instance built without data reports
        // false.
        this(false);
    }

    /** Whether the say-hi recommendations pop up (Kotlin: strategy.showRecommend). */
    public boolean getShowRecommend() {
        return recommendPop;
    }

    public StrategyInfo(boolean recommendPop) {
        this.recommendPop = recommendPop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StrategyInfo)) {
            return false;
        }
        StrategyInfo info = (StrategyInfo) o;
        return this.recommendPop == info.recommendPop;
    }

    @Override
    public int hashCode() {
        // Gives 1 or 0, so two instances with the same flag always share a hash, as equals
        // requires.
        return this.recommendPop ? 1 : 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flag is written as 1 or 0, and the creator below reads any non-zero int as true.
        parcel.writeInt(this.recommendPop ? 1 : 0);
    }

    public static final class StrategyInfoCreator implements Creator<StrategyInfo> {
        @Override
        public StrategyInfo createFromParcel(Parcel parcel) {
            return new StrategyInfo(parcel.readInt() != 0);
        }

        @Override
        public StrategyInfo[] newArray(int i) {
            return new StrategyInfo[i];
        }
    }
}
