/*
 * Carries the current user's profile response as parsed by Gson: user info, photos, like and
 * friend counts, props, strategy, hobbies, register-step state, audit info, readiness, and nested
 * reward and match settings. Two getters turn registerStepType and registerStepStatus into a 1/2
 * flag for callers. writeToParcel and ParcelCreator.createFromParcel must walk the sixteen fields
 * in one fixed order with matching presence flags, so a field added, removed or moved on one side
 * must change on the other. equals and hashCode cover all sixteen fields.
 */
package com.garrerix.android.features.me;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pub.fury.im.features.user.Hobby;
import pub.fury.im.features.user.PhotoInfo;
import pub.fury.im.features.user.StrategyInfo;
import pub.fury.im.features.user.UserInfoRich;
import pub.fury.im.features.user.UserProps;

public final class TitanProfileResp implements Parcelable {
    /**
     * Stores every argument as given, nulls included. The two lists are kept by reference, so
     * later changes to them show through this object.
     */
    public TitanProfileResp(UserInfoRich userInfoRich, List<PhotoInfo> list, int likeNum, int likeMeNum, int i, UserProps userProps, StrategyInfo strategyInfo, List<Hobby> hobbyList, int i2, String registerStepType, int i3, AuthStatusInfo authStatusInfo, boolean isReady, NotReadyReasonResp notReadyReasonResp, TaskRewardsNote taskRewardsNote, ProfileInfoMatch profileInfoMatch) {
        userInfo = userInfoRich;
        photoList = list;
        this.likeNum = likeNum;
        this.likeMeNum = likeMeNum;
        friendNum = i;
        props = userProps;
        strategy = strategyInfo;
        hobbies = hobbyList;
        activeStatus = i2;
        this.registerStepType = registerStepType;
        registerStepStatus = i3;
        auditStatusInfo = authStatusInfo;
        this.isReady = isReady;
        notReadyReason = notReadyReasonResp;
        taskRewardNote = taskRewardsNote;
        matchConfig = profileInfoMatch;
    }


    @SerializedName("user_info")
    public final UserInfoRich userInfo;

    @SerializedName("photo_list")
    public final List<PhotoInfo> photoList;

    @SerializedName("like_num")
    public final int likeNum;

    @SerializedName("like_me_num")
    public final int likeMeNum;

    @SerializedName("friend_num")
    public final int friendNum;

    @SerializedName("props")
    public final UserProps props;

    @SerializedName("strategy")
    public final StrategyInfo strategy;

    @SerializedName("interest_list_for_edit")
    public final List<Hobby> hobbies;

    @SerializedName("active_status")
    public final int activeStatus;

    @SerializedName("register_step_type")
    public final String registerStepType;

    @SerializedName("register_step_status")
    public final int registerStepStatus;

    /** 2: the basic profile (register step 2) is still to fill in. */
    public int getBasicProfileState() {
        // Worked example: type "step2" with status 0 gives 2, and with status 1 gives 1. Any other
        // type, such as "real_person", gives 1 whatever the status, and so does a null type.
        return "step2".equals(registerStepType) && registerStepStatus != 1 ? 2 : 1;
    }

    /** 2: a real-person check must pass before the app can be used. */
    public int getRealPersonState() {
        // Same rule keyed on "real_person". Type "step2" with status 0 gives 1 here while
        // getBasicProfileState gives 2, so at most one of the two getters returns 2 at a time.
        return "real_person".equals(registerStepType) && registerStepStatus != 1 ? 2 : 1;
    }

    @SerializedName("audit_status_info")
    public final AuthStatusInfo auditStatusInfo;

    @SerializedName("is_ready")
    public final boolean isReady;

    @SerializedName("not_ready_reason")
    public final NotReadyReasonResp notReadyReason;

    @SerializedName("task_reward_note")
    public final TaskRewardsNote taskRewardNote;

    @SerializedName("match_config")
    public final ProfileInfoMatch matchConfig;

    public static final Creator<TitanProfileResp> CREATOR = new ParcelCreator();

    public boolean equals(Object obj) {
        if (this != obj) {
            final TitanProfileResp titanProfileResp;
            // Primitives compare with == and objects with the null-safe Intrinsics.areEqual. The
            // lists compare element by element through List.equals, so photos in a different order
            // make two responses unequal.
            if ((obj instanceof TitanProfileResp)
                    && Intrinsics.areEqual(userInfo, (titanProfileResp = (TitanProfileResp) obj).userInfo)
                    && Intrinsics.areEqual(photoList, titanProfileResp.photoList)
                    && likeNum == titanProfileResp.likeNum
                    && likeMeNum == titanProfileResp.likeMeNum
                    && friendNum == titanProfileResp.friendNum
                    && Intrinsics.areEqual(props, titanProfileResp.props)
                    && Intrinsics.areEqual(strategy, titanProfileResp.strategy)
                    && Intrinsics.areEqual(hobbies, titanProfileResp.hobbies)
                    && activeStatus == titanProfileResp.activeStatus
                    && Intrinsics.areEqual(registerStepType, titanProfileResp.registerStepType)
                    && registerStepStatus == titanProfileResp.registerStepStatus
                    && Intrinsics.areEqual(auditStatusInfo, titanProfileResp.auditStatusInfo)
                    && isReady == titanProfileResp.isReady
                    && Intrinsics.areEqual(notReadyReason, titanProfileResp.notReadyReason)
                    && Intrinsics.areEqual(taskRewardNote, titanProfileResp.taskRewardNote)
                    && Intrinsics.areEqual(matchConfig, titanProfileResp.matchConfig)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        final UserInfoRich userInfoRich = userInfo;
        // This variable is used only for notReadyReason and stays 0 when that field is null.
        int hashCode = 0;
        // Each step multiplies the running value by 31 and adds the next field's hash. Ints are
        // added directly, nulls add 0, and overflow simply wraps.
        final int retVal0 = (userInfoRich != null ? userInfoRich.hashCode() : 0) * 31;
        final List<PhotoInfo> list = photoList;
        final int retVal = ((((retVal0 + (list != null ? list.hashCode() : 0)) * 31 + likeNum) * 31
                + likeMeNum) * 31 + friendNum) * 31;
        final UserProps userProps = props;
        final int retVal1 = (retVal + (userProps != null ? userProps.hashCode() : 0)) * 31;
        final StrategyInfo strategyInfo = strategy;
        final int retVal2 = (retVal1 + (strategyInfo != null ? strategyInfo.hashCode() : 0)) * 31;
        final List<Hobby> list1 = hobbies;
        final int retVal3 = ((retVal2 + (list1 != null ? list1.hashCode() : 0)) * 31 + activeStatus) * 31;
        final String str = registerStepType;
        final int retVal4 = ((retVal3 + (str != null ? str.hashCode() : 0)) * 31 + registerStepStatus) * 31;
        final AuthStatusInfo statusInfo = auditStatusInfo;
        final int retVal5 = (retVal4 + (statusInfo != null ? statusInfo.hashCode() : 0)) * 31;
        // isReady adds 1 when true and 0 when false.
        int checkReady = isReady ? 1 : 0;
        checkReady = (retVal5 + checkReady) * 31;
        final NotReadyReasonResp notReadyReasonResp = notReadyReason;
        if (notReadyReasonResp != null) {
            hashCode = notReadyReasonResp.hashCode();
        }
        final TaskRewardsNote taskRewardsNote = taskRewardNote;
        final int notReadyResp = (checkReady + hashCode) * 31;
        int taskHash;
        if (taskRewardsNote != null) {
            taskHash = taskRewardsNote.hashCode();
        } else {
            taskHash = 0;
        }
        final ProfileInfoMatch profileInfoMatch = matchConfig;
        final int retTaskHash = notReadyResp + taskHash;
        final int retMatchConfig = 31 * retTaskHash;
        final int retProfInfo;
        if (profileInfoMatch != null) {
            retProfInfo = profileInfoMatch.hashCode();
        } else {
            retProfInfo = 0;
        }
        return retMatchConfig + retProfInfo;
    }

    public String toString() {
        final StringBuilder str = new StringBuilder("TitanProfileResp(userInfo=").append(userInfo).append(", photoList=")
                .append(photoList).append(", likeNum=").append(likeNum).append(", likeMeNum=")
                .append(likeMeNum).append(", friendNum=").append(friendNum).append(", props=")
                .append(props).append(", strategy=").append(strategy).append(", hobbiesEdit=")
                .append(hobbies).append(", activeStatus=").append(activeStatus);
        str.append(", registerStepType=").append(registerStepType);
        str.append(", registerStepStatus=");
        str.append(registerStepStatus);
        str.append(", authStatusInfo=");
        str.append(auditStatusInfo);
        str.append(", isReadyToUseApp=");
        str.append(isReady);
        str.append(", notReadyReason=");
        str.append(notReadyReason);
        str.append(", taskRewardsNote=");
        str.append(taskRewardNote);
        str.append(", matchConfig=");
        str.append(matchConfig);
        str.append(')');
        return str.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeParcelable records a null itself, so userInfo, props, strategy and list items need
        // no separate flag. The three nested responses at the end get an explicit 1/0 flag
        // instead.
        parcel.writeParcelable(userInfo, i);
        List<PhotoInfo> list = photoList;
        if (list != null) {
            // presence flag, then the item count
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            final Iterator<PhotoInfo> photoInfos = list.iterator();
            while (photoInfos.hasNext()) {
                parcel.writeParcelable(photoInfos.next(), i);
            }
        } else {
            // A null list writes only the 0 flag, so the reader skips both the count and the
            // items. An empty list writes 1 then 0 and reads back as an empty list, not as null.
            parcel.writeInt(0);
        }
        parcel.writeInt(likeNum);
        parcel.writeInt(likeMeNum);
        parcel.writeInt(friendNum);
        parcel.writeParcelable(props, i);
        parcel.writeParcelable(strategy, i);
        List<Hobby> list2 = hobbies;
        if (list2 != null) {
            parcel.writeInt(1);
            parcel.writeInt(list2.size());
            final Iterator<Hobby> hobbies = list2.iterator();
            while (hobbies.hasNext()) {
                parcel.writeParcelable(hobbies.next(), i);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(activeStatus);
        parcel.writeString(registerStepType);
        parcel.writeInt(registerStepStatus);
        // Written with no presence flag, so auditStatusInfo has to be non-null here, and
        // createFromParcel always rebuilds one from the stream.
        auditStatusInfo.writeToParcel(parcel, 0);
        // The boolean travels as an int, and createFromParcel turns any non-zero value back into
        // true.
        parcel.writeInt(isReady ? 1 : 0);
        final NotReadyReasonResp notReadyReasonResp = notReadyReason;
        if (notReadyReasonResp != null) {
            // A 1 tells the reader that a NotReadyReasonResp body follows. A 0 stands alone and
            // reads back as null.
            parcel.writeInt(1);
            notReadyReasonResp.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        final TaskRewardsNote taskRewardsNote = taskRewardNote;
        if (taskRewardsNote != null) {
            parcel.writeInt(1);
            taskRewardsNote.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        final ProfileInfoMatch profileInfoMatch = matchConfig;
        if (profileInfoMatch != null) {
            parcel.writeInt(1);
            profileInfoMatch.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public Object[] newArray(int i) {
            return new TitanProfileResp[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Every read must line up with writeToParcel's order. This class's loader is passed so
            // that readParcelable can resolve the nested Parcelable types.
            final UserInfoRich userInfoRich = parcel.readParcelable(TitanProfileResp.class.getClassLoader());
            ArrayList<PhotoInfo> arrayList = null;
            if (parcel.readInt() != 0) {
                final int i = parcel.readInt();
                arrayList = new ArrayList(i);
                // Counts down from the written size, so a size of 3 reads exactly three PhotoInfo
                // entries into a list presized to 3.
                for (int i2 = i; i2 != 0; i2--) {
                    final PhotoInfo retIndex = parcel.readParcelable(TitanProfileResp.class.getClassLoader());
                    arrayList.add(retIndex);
                }
            }
            final int likeNum = parcel.readInt();
            final int likeMeNum = parcel.readInt();
            final int friendNum = parcel.readInt();
            final UserProps userProps = parcel.readParcelable(TitanProfileResp.class.getClassLoader());
            final StrategyInfo strategyInfo = parcel.readParcelable(TitanProfileResp.class.getClassLoader());
            ArrayList<Hobby> arrayList2 = null;
            if (parcel.readInt() != 0) {
                final int i = parcel.readInt();
                arrayList2 = new ArrayList(i);
                for (int i2 = i; i2 != 0; i2--) {
                    final Hobby retIndx = parcel.readParcelable(TitanProfileResp.class.getClassLoader());
                    arrayList2.add(retIndx);
                }
            }

            final int activeStatus = parcel.readInt();
            final String registerStepType = parcel.readString();
            final int registerStepStatus = parcel.readInt();
            // Read with no flag check, mirroring the unconditional write of auditStatusInfo.
            final AuthStatusInfo auditStatusInfo = AuthStatusInfo.CREATOR.createFromParcel(parcel);
            final boolean isReady = parcel.readInt() != 0;
            final NotReadyReasonResp notReadyReasonResp;
            if (parcel.readInt() != 0) {
                notReadyReasonResp = NotReadyReasonResp.CREATOR.createFromParcel(parcel);
            } else {
                notReadyReasonResp = null;
            }
            final TaskRewardsNote taskRewardsNote;
            if (parcel.readInt() != 0) {
                taskRewardsNote = TaskRewardsNote.CREATOR.createFromParcel(parcel);
            } else {
                taskRewardsNote = null;
            }
            final ProfileInfoMatch profileInfoMatch;
            if (parcel.readInt() != 0) {
                profileInfoMatch = ProfileInfoMatch.CREATOR.createFromParcel(parcel);
            } else {
                profileInfoMatch = null;
            }
            // Rebuilds the object through the main constructor, in the same argument order as the
            // field writes.
            return new TitanProfileResp(userInfoRich, arrayList, likeNum, likeMeNum, friendNum, userProps, strategyInfo, arrayList2, activeStatus, registerStepType, registerStepStatus, auditStatusInfo, isReady, notReadyReasonResp, taskRewardsNote, profileInfoMatch);
        }
    }
}
