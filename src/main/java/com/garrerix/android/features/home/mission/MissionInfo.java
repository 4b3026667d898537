/*
 * Immutable mission record that Gson fills from the JSON keys named in the annotations and that
 * can be passed through a Parcel; equality and hashing cover all seven fields. writeToParcel and
 * Creator.createFromParcel must agree on field order: title, isComplete, rewards, btnText,
 * jumpRouterInfo, desc, rewardNum.
 */
package com.garrerix.android.features.home.mission;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * 任务信息
 */
public final class MissionInfo implements Parcelable {
    @SerializedName("title")
    public final String title;             // 任务名
    @SerializedName("is_complete")
    public final boolean isComplete;       // 任务是否完成
    @SerializedName("reward_text")
    public final String rewards;           // 任务完成奖励名称
    @SerializedName("btn_text")
    public final String btnText;           // 任务按钮文本
    @SerializedName("btn_router")
    public final String jumpRouterInfo;    // 任务按钮跳转信息
    @SerializedName("mission_desc")
    public final String desc;              // 任务描述文本
    @SerializedName("reward_num")
    public final int rewardNum;            // 任务完成奖励数量

    /**
     * Used by the Android Parcelable machinery, and by TasksResp, to rebuild instances written by
     * writeToParcel.
     */
    public static final Parcelable.Creator<MissionInfo> CREATOR = new Creator();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MissionInfo(title=");
        builder.append(this.title);
        builder.append(", isComplete=");
        builder.append(this.isComplete);
        builder.append(", rewards=");
        builder.append(this.rewards);
        builder.append(", btnText=");
        builder.append(this.btnText);
        builder.append(", jumpRouterInfo=");
        builder.append(this.jumpRouterInfo);
        builder.append(", desc=");
        builder.append(this.desc);
        // The label here reads rewardsNumber, although the field is rewardNum.
        builder.append(", rewardsNumber=");
        builder.append(this.rewardNum);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        String value = this.title;
        // Standard 31-multiplier chain: null strings count as 0 and isComplete counts as 1 or 0.
        // With every string null, isComplete false and rewardNum 5, each step stays 0 and the
        // result is 5.
        int result = (value != null ? value.hashCode() : 0) * 31;
        boolean complete = this.isComplete;
        int completeHash = complete ? 1 : 0;
        result = (result + completeHash) * 31;
        value = this.rewards;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.btnText;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.jumpRouterInfo;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.desc;
        return ((result + (value != null ? value.hashCode() : 0)) * 31 + this.rewardNum);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MissionInfo) {
                MissionInfo other = (MissionInfo) o;
                // Intrinsics.areEqual compares nullable references, so two null fields count as
                // equal.
                if (Intrinsics.areEqual(this.title, other.title) && this.isComplete == other.isComplete && Intrinsics.areEqual(this.rewards, other.rewards) && Intrinsics.areEqual(this.btnText, other.btnText) && Intrinsics.areEqual(this.jumpRouterInfo, other.jumpRouterInfo) && Intrinsics.areEqual(this.desc, other.desc) && this.rewardNum == other.rewardNum) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        // The boolean is stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(this.isComplete ? 1 : 0);
        parcel.writeString(this.rewards);
        parcel.writeString(this.btnText);
        parcel.writeString(this.jumpRouterInfo);
        parcel.writeString(this.desc);
        parcel.writeInt(this.rewardNum);
    }

    public MissionInfo(String title, boolean isComplete, String rewards, String btnText, String jumpRouterInfo, String desc, int rewardNum) {
        this.title = title;
        this.isComplete = isComplete;
        this.rewards = rewards;
        this.btnText = btnText;
        this.jumpRouterInfo = jumpRouterInfo;
        this.desc = desc;
        this.rewardNum = rewardNum;
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads happen in exactly the order
            // writeToParcel wrote them; reordering either side shifts every later field.
            return new MissionInfo(in.readString(), in.readInt() != 0, in.readString(), in.readString(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new MissionInfo[size];
        }
    }
}
