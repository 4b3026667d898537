/*
 * Holds one user's full profile as Gson reads it from JSON through the @SerializedName keys, and
 * carries it between Android components as a Parcelable. writeToParcel and
 * RichCreator.createFromParcel are a matched pair: they write and read fields by position, with
 * the same null flags, so any mismatch makes every later value misread. equals and hashCode walk
 * the same fields, which keeps equal instances hashing alike. toUserInfo narrows the profile to a
 * UserInfo, and copy$default builds a changed instance by choosing, field by field, between an
 * existing object and the arguments, driven by two bit masks.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UserInfoRich implements Parcelable {
    /**
     * Gson matches JSON keys by these strings, not by the Java field names, so renaming a field
     * leaves parsing intact while editing a string stops that key from being read.
     */
    @SerializedName("user_id")
    public final long userId;
    @SerializedName("nickname")
    public final String nickname;
    @SerializedName("avatar_url")
    public final String avatarUrl;
    @SerializedName("sex")
    public final int sex;
    @SerializedName("age")
    public final int age;
    @SerializedName("is_like")
    public final boolean isLike;
    @SerializedName("is_vip")
    public final boolean isVip;
    @SerializedName("is_friend")
    public final boolean isFriend;
    @SerializedName("is_say_hi")
    public final boolean isSayHi;
    @SerializedName("is_contact")
    public final boolean isContact;
    @SerializedName("say_hi_status")
    public final int sayHiStatus;
    @SerializedName("online")
    public final boolean online;
    @SerializedName("is_calling")
    public final boolean isCalling;
    @SerializedName("distance")
    public final String distance;
    @SerializedName("weight")
    public final String weight;
    @SerializedName("height")
    public final String height;
    @SerializedName("facebook")
    public final String facebook;
    @SerializedName("phone")
    public final String phone;
    @SerializedName("whatsapp")
    public final String whatsapp;
    @SerializedName("region")
    public final String region;
    @SerializedName("education")
    public final String education;
    @SerializedName("occupation")
    public final String occupation;
    @SerializedName("about")
    public final String about;
    @SerializedName("astrology")
    public final String astrology;
    @SerializedName("relationship_status")
    public final String relationshipStatus;
    @SerializedName("annual_income")
    public final String annualIncome;
    @SerializedName("interests")
    public final String interests;
    @SerializedName("impressions")
    public final String impressions;
    @SerializedName("is_human")
    public final boolean isHuman;
    @SerializedName("slogan")
    public final String slogan;
    @SerializedName("job")
    public final String job;
    @SerializedName("is_human_auth")
    public final boolean isHumanAuth;
    @SerializedName("is_name_auth")
    public final boolean isNameAuth;
    @SerializedName("is_mobile_auth")
    public final boolean isMobileAuth;
    @SerializedName("is_alipay_auth")
    public final boolean isAlipayAuth;
    @SerializedName("is_avatar_auth")
    public final boolean isAvatarAuth;
    @SerializedName("is_ban")
    public final boolean isBan;
    @SerializedName("voice_slogan_url")
    public final String voiceSloganUrl;
    @SerializedName("voice_slogan_time")
    public final int voiceSloganTime;
    /**
     * EmotionalQAInDetail, Hobby and UserSetting must each offer writeToParcel and a CREATOR,
     * because the parcel code below calls both for every element.
     */
    @SerializedName("love_answer_list")
    public final List<EmotionalQAInDetail> loveAnswerList;
    @SerializedName("interest_list")
    public final List<Hobby> interestList;
    @SerializedName("tag_list")
    public final List<String> tagList;
    @SerializedName("settings")
    public final UserSetting settings;
    @SerializedName("wealth_level")
    public final int wealthLevel;
    @SerializedName("charm_level")
    public final int charmLevel;
    /**
     * moreInfo is written to the parcel in its own iteration order and read back into a
     * LinkedHashMap, so the order of its pairs survives a round trip.
     */
    @SerializedName("more_info")
    public final Map<String, String> moreInfo;
    @SerializedName("show_coin_icon")
    public final boolean showCoinIcon;
    @SerializedName("comment")
    public final String comment;
    @SerializedName("video_background_url")
    public final String videoBackgroundUrl;

    /**
     * Stores each argument as given, with no null checks and no copying, so the lists and the map
     * are the caller's own instances. Both createFromParcel and copy$default end here.
     */
    public UserInfoRich(long userId, String nickname, String avatarUrl, int sex, int age, boolean isLike, boolean isVip, boolean isFriend, boolean isSayHi, boolean isContact, int sayHiStatus, boolean online, boolean isCalling, String distance, String weight, String height, String facebook, String phone, String whatsapp, String region, String education, String occupation, String about, String astrology, String relationshipStatus, String annualIncome, String interests, String impressions, boolean isHuman, String slogan, String job, boolean isHumanAuth, boolean isNameAuth, boolean isMobileAuth, boolean isAlipayAuth, boolean isAvatarAuth, boolean isBan, String voiceSloganUrl, int voiceSloganTime, List<EmotionalQAInDetail> loveAnswerList, List<Hobby> interestList, List<String> tagList, UserSetting settings, int wealthLevel, int charmLevel, Map<String, String> moreInfo, boolean showCoinIcon, String comment, String videoBackgroundUrl) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.sex = sex;
        this.age = age;
        this.isLike = isLike;
        this.isVip = isVip;
        this.isFriend = isFriend;
        this.isSayHi = isSayHi;
        this.isContact = isContact;
        this.sayHiStatus = sayHiStatus;
        this.online = online;
        this.isCalling = isCalling;
        this.distance = distance;
        this.weight = weight;
        this.height = height;
        this.facebook = facebook;
        this.phone = phone;
        this.whatsapp = whatsapp;
        this.region = region;
        this.education = education;
        this.occupation = occupation;
        this.about = about;
        this.astrology = astrology;
        this.relationshipStatus = relationshipStatus;
        this.annualIncome = annualIncome;
        this.interests = interests;
        this.impressions = impressions;
        this.isHuman = isHuman;
        this.slogan = slogan;
        this.job = job;
        this.isHumanAuth = isHumanAuth;
        this.isNameAuth = isNameAuth;
        this.isMobileAuth = isMobileAuth;
        this.isAlipayAuth = isAlipayAuth;
        this.isAvatarAuth = isAvatarAuth;
        this.isBan = isBan;
        this.voiceSloganUrl = voiceSloganUrl;
        this.voiceSloganTime = voiceSloganTime;
        this.loveAnswerList = loveAnswerList;
        this.interestList = interestList;
        this.tagList = tagList;
        this.settings = settings;
        this.wealthLevel = wealthLevel;
        this.charmLevel = charmLevel;
        this.moreInfo = moreInfo;
        this.showCoinIcon = showCoinIcon;
        this.comment = comment;
        this.videoBackgroundUrl = videoBackgroundUrl;
    }

    /**
     * True only when sex equals 1; 0 and every other value give false.
     */
    public final boolean isMale() {
        return this.sex == 1;
    }

    /**
     * Carries identity, the relationship flags, sayHiStatus, height, distance, online, moreInfo
     * and comment into a new UserInfo. The other parameters receive false, null or 0, and the last
     * two integer arguments are fixed constants passed as they are, so profile details such as
     * region or the verification flags do not reach the result.
     */
    public final UserInfo toUserInfo() {
        long userId = this.userId;
        String nickname = this.nickname;
        String avatarUrl = this.avatarUrl;
        int sex = this.sex;
        int age = this.age;
        boolean isLike = this.isLike;
        boolean isVip = this.isVip;
        boolean isFriend = this.isFriend;
        boolean isSayHi = this.isSayHi;
        boolean isContact = this.isContact;
        return new UserInfo(userId, nickname, avatarUrl, sex, age, isLike, isVip, isFriend, isSayHi, isContact, this.sayHiStatus, this.height, this.distance, this.online, false, null, this.moreInfo, null, null, null, null, null, null, false, false, false, false, null, 0, null, false, 0, 0, this.comment, null, null, -81920, 13);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserInfoRich(userId=");
        sb.append(this.userId);
        sb.append(", nickname='");
        sb.append(this.nickname);
        sb.append("', avatarUrl='");
        sb.append(this.avatarUrl);
        sb.append("', sex=");
        sb.append(this.sex);
        sb.append(", age=");
        sb.append(this.age);
        sb.append(", isLike=");
        sb.append(this.isLike);
        sb.append(", isSayHi=");
        sb.append(this.isSayHi);
        sb.append(", online=");
        sb.append(this.online);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", region=");
        sb.append(this.region);
        sb.append(", education=");
        sb.append(this.education);
        sb.append(", occupation=");
        sb.append(this.occupation);
        sb.append(", about=");
        sb.append(this.about);
        // interests is printed under the label interest and impressions under meetGirlsFor, so a
        // log search by field name will not find them.
        sb.append(", interest=");
        sb.append(this.interests);
        sb.append(", meetGirlsFor=");
        sb.append(this.impressions);
        sb.append(')');
        return sb.toString();
    }

    // The comment when one is set, otherwise the nickname.
    public final String getDisplayComment() {
        String str = this.comment;
        // An empty comment counts as unset, so a comment of "" returns the nickname. The nickname
        // is returned as it is, which may be null.
        if (str == null || str.length() == 0) {
            return this.nickname;
        }
        return this.comment;
    }

    /**
     * Android's Parcel finds this public static field by the name CREATOR when rebuilding
     * instances, so renaming or removing it breaks unparceling of this type.
     */
    public static final Parcelable.Creator<UserInfoRich> CREATOR = new RichCreator();

    // A set bit in mask or extraMask keeps the matching field of rich; for a clear bit
    // some fields take the given argument and the others become null.
    public static UserInfoRich copy$default(UserInfoRich rich, long userId, String nickname, String avatarUrl, int sex, int age, boolean isLike, boolean isVip, boolean isFriend, boolean isSayHi, boolean isContact, int sayHiStatus, boolean online, boolean isCalling, String distance, String weight, String height, String facebook, String phone, String whatsapp, String region, String education, String occupation, String about, String astrology, String relationshipStatus, String annualIncome, String interests, String impressions, boolean isHuman, String slogan, String job, boolean isHumanAuth, boolean isNameAuth, boolean isMobileAuth, boolean isAlipayAuth, boolean isAvatarAuth, boolean isBan, String voiceSloganUrl, int voiceSloganTime, List loveAnswerList, List interestList, List tagList, UserSetting settings, int wealthLevel, int charmLevel, Map moreInfo, boolean showCoinIcon, String comment, String videoBackgroundUrl, int mask, int extraMask) {
        // Bits 0 to 30 of mask, plus Integer.MIN_VALUE as bit 31, select the first 32 constructor
        // arguments in order, ending at isHumanAuth. Bits 0 to 16 of extraMask cover isNameAuth
        // through videoBackgroundUrl. Example: mask -3 (every bit except 2) with extraMask 131071
        // keeps everything from rich except nickname, which comes from the argument. Clearing bit
        // 8192 instead gives a null distance even when a distance argument is passed.
        return new UserInfoRich((mask & 1) != 0 ? rich.userId : userId, (mask & 2) != 0 ? rich.nickname : nickname, (mask & 4) != 0 ? rich.avatarUrl : avatarUrl, (mask & 8) != 0 ? rich.sex : sex, (mask & 16) != 0 ? rich.age : age, (mask & 32) != 0 ? rich.isLike : isLike, (mask & 64) != 0 ? rich.isVip : isVip, (mask & 128) != 0 ? rich.isFriend : isFriend, (mask & 256) != 0 ? rich.isSayHi : isSayHi, (mask & 512) != 0 ? rich.isContact : isContact, (mask & 1024) != 0 ? rich.sayHiStatus : sayHiStatus, (mask & 2048) != 0 ? rich.online : online, (mask & 4096) != 0 ? rich.isCalling : isCalling, (mask & 8192) != 0 ? rich.distance : null, (mask & 16384) != 0 ? rich.weight : weight, (mask & 32768) != 0 ? rich.height : height, (mask & 65536) != 0 ? rich.facebook : null, (mask & 131072) != 0 ? rich.phone : null, (mask & 262144) != 0 ? rich.whatsapp : null, (mask & 524288) != 0 ? rich.region : null, (mask & 1048576) != 0 ? rich.education : education, (mask & 2097152) != 0 ? rich.occupation : occupation, (mask & 4194304) != 0 ? rich.about : null, (mask & 8388608) != 0 ? rich.astrology : astrology, (mask & 16777216) != 0 ? rich.relationshipStatus : relationshipStatus, (mask & 33554432) != 0 ? rich.annualIncome : annualIncome, (mask & 67108864) != 0 ? rich.interests : null, (mask & 134217728) != 0 ? rich.impressions : null, (mask & 268435456) != 0 ? rich.isHuman : isHuman, (mask & 536870912) != 0 ? rich.slogan : slogan, (mask & 1073741824) != 0 ? rich.job : null, (mask & Integer.MIN_VALUE) != 0 ? rich.isHumanAuth : isHumanAuth, (extraMask & 1) != 0 ? rich.isNameAuth : isNameAuth, (extraMask & 2) != 0 ? rich.isMobileAuth : isMobileAuth, (extraMask & 4) != 0 ? rich.isAlipayAuth : isAlipayAuth, (extraMask & 8) != 0 ? rich.isAvatarAuth : isAvatarAuth, (extraMask & 16) != 0 ? rich.isBan : isBan, (extraMask & 32) != 0 ? rich.voiceSloganUrl : null, (extraMask & 64) != 0 ? rich.voiceSloganTime : voiceSloganTime, (extraMask & 128) != 0 ? rich.loveAnswerList : null, (extraMask & 256) != 0 ? rich.interestList : null, (extraMask & 512) != 0 ? rich.tagList : null, (extraMask & 1024) != 0 ? rich.settings : null, (extraMask & 2048) != 0 ? rich.wealthLevel : wealthLevel, (extraMask & 4096) != 0 ? rich.charmLevel : charmLevel, (extraMask & 8192) != 0 ? rich.moreInfo : null, (extraMask & 16384) != 0 ? rich.showCoinIcon : showCoinIcon, (extraMask & 32768) != 0 ? rich.comment : null, (extraMask & 65536) != 0 ? rich.videoBackgroundUrl : null);
    }

    @Override
    public int hashCode() {
        // Folds each field into a running int by adding its hash and then multiplying by 31. A
        // null adds 0, a boolean adds 1 or 0, and overflow wraps silently. Example: userId 5
        // hashes to 5, giving 5*31=155; a null nickname then gives (155+0)*31=4805.
        int result = Long.hashCode(this.userId) * 31;
        result = (result + (this.nickname != null ? this.nickname.hashCode() : 0)) * 31;
        // Three fields are folded in one line: avatarUrl's hash, then sex, then age are each
        // added, with a multiply by 31 between them.
        result = (((result + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0)) * 31 + this.sex) * 31 + this.age) * 31;
        result = (result + (this.isLike ? 1 : 0)) * 31;
        result = (result + (this.isVip ? 1 : 0)) * 31;
        result = (result + (this.isFriend ? 1 : 0)) * 31;
        result = (result + (this.isSayHi ? 1 : 0)) * 31;
        result = ((result + (this.isContact ? 1 : 0)) * 31 + this.sayHiStatus) * 31;
        result = (result + (this.online ? 1 : 0)) * 31;
        result = (result + (this.isCalling ? 1 : 0)) * 31;
        result = (result + (this.distance != null ? this.distance.hashCode() : 0)) * 31;
        result = (result + (this.weight != null ? this.weight.hashCode() : 0)) * 31;
        result = (result + (this.height != null ? this.height.hashCode() : 0)) * 31;
        result = (result + (this.facebook != null ? this.facebook.hashCode() : 0)) * 31;
        result = (result + (this.phone != null ? this.phone.hashCode() : 0)) * 31;
        result = (result + (this.whatsapp != null ? this.whatsapp.hashCode() : 0)) * 31;
        result = (result + (this.region != null ? this.region.hashCode() : 0)) * 31;
        result = (result + (this.education != null ? this.education.hashCode() : 0)) * 31;
        result = (result + (this.occupation != null ? this.occupation.hashCode() : 0)) * 31;
        result = (result + (this.about != null ? this.about.hashCode() : 0)) * 31;
        result = (result + (this.astrology != null ? this.astrology.hashCode() : 0)) * 31;
        result = (result + (this.relationshipStatus != null ? this.relationshipStatus.hashCode() : 0)) * 31;
        result = (result + (this.annualIncome != null ? this.annualIncome.hashCode() : 0)) * 31;
        result = (result + (this.interests != null ? this.interests.hashCode() : 0)) * 31;
        result = (result + (this.impressions != null ? this.impressions.hashCode() : 0)) * 31;
        result = (result + (this.isHuman ? 1 : 0)) * 31;
        result = (result + (this.slogan != null ? this.slogan.hashCode() : 0)) * 31;
        result = (result + (this.job != null ? this.job.hashCode() : 0)) * 31;
        result = (result + (this.isHumanAuth ? 1 : 0)) * 31;
        result = (result + (this.isNameAuth ? 1 : 0)) * 31;
        result = (result + (this.isMobileAuth ? 1 : 0)) * 31;
        result = (result + (this.isAlipayAuth ? 1 : 0)) * 31;
        result = (result + (this.isAvatarAuth ? 1 : 0)) * 31;
        result = (result + (this.isBan ? 1 : 0)) * 31;
        result = ((result + (this.voiceSloganUrl != null ? this.voiceSloganUrl.hashCode() : 0)) * 31 + this.voiceSloganTime) * 31;
        // List and map hashes come from their elements, so changing a collection in place after
        // the object is stored as a hash key changes its hash and loses it in that table.
        result = (result + (this.loveAnswerList != null ? this.loveAnswerList.hashCode() : 0)) * 31;
        result = (result + (this.interestList != null ? this.interestList.hashCode() : 0)) * 31;
        result = (result + (this.tagList != null ? this.tagList.hashCode() : 0)) * 31;
        result = (((result + (this.settings != null ? this.settings.hashCode() : 0)) * 31 + this.wealthLevel) * 31 + this.charmLevel) * 31;
        result = (result + (this.moreInfo != null ? this.moreInfo.hashCode() : 0)) * 31;
        result = (result + (this.showCoinIcon ? 1 : 0)) * 31;
        result = (result + (this.comment != null ? this.comment.hashCode() : 0)) * 31;
        // The last field is added without a trailing multiply, so the result ends on
        // videoBackgroundUrl's hash.
        return result + (this.videoBackgroundUrl != null ? this.videoBackgroundUrl.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once. A null or an object of another class returns
        // false. Otherwise the fields are checked in declaration order, and the first difference
        // stops the comparison.
        if (this != obj) {
            if (obj instanceof UserInfoRich) {
                UserInfoRich richUser = (UserInfoRich) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                // lists and the map compare by content: two separately built lists holding equal
                // items match.
                if (this.userId != richUser.userId || !Intrinsics.areEqual(this.nickname, richUser.nickname) || !Intrinsics.areEqual(this.avatarUrl, richUser.avatarUrl) || this.sex != richUser.sex || this.age != richUser.age || this.isLike != richUser.isLike || this.isVip != richUser.isVip || this.isFriend != richUser.isFriend || this.isSayHi != richUser.isSayHi || this.isContact != richUser.isContact || this.sayHiStatus != richUser.sayHiStatus || this.online != richUser.online || this.isCalling != richUser.isCalling || !Intrinsics.areEqual(this.distance, richUser.distance) || !Intrinsics.areEqual(this.weight, richUser.weight) || !Intrinsics.areEqual(this.height, richUser.height) || !Intrinsics.areEqual(this.facebook, richUser.facebook) || !Intrinsics.areEqual(this.phone, richUser.phone) || !Intrinsics.areEqual(this.whatsapp, richUser.whatsapp) || !Intrinsics.areEqual(this.region, richUser.region) || !Intrinsics.areEqual(this.education, richUser.education) || !Intrinsics.areEqual(this.occupation, richUser.occupation) || !Intrinsics.areEqual(this.about, richUser.about) || !Intrinsics.areEqual(this.astrology, richUser.astrology) || !Intrinsics.areEqual(this.relationshipStatus, richUser.relationshipStatus) || !Intrinsics.areEqual(this.annualIncome, richUser.annualIncome) || !Intrinsics.areEqual(this.interests, richUser.interests) || !Intrinsics.areEqual(this.impressions, richUser.impressions) || this.isHuman != richUser.isHuman || !Intrinsics.areEqual(this.slogan, richUser.slogan) || !Intrinsics.areEqual(this.job, richUser.job) || this.isHumanAuth != richUser.isHumanAuth || this.isNameAuth != richUser.isNameAuth || this.isMobileAuth != richUser.isMobileAuth || this.isAlipayAuth != richUser.isAlipayAuth || this.isAvatarAuth != richUser.isAvatarAuth || this.isBan != richUser.isBan || !Intrinsics.areEqual(this.voiceSloganUrl, richUser.voiceSloganUrl) || this.voiceSloganTime != richUser.voiceSloganTime || !Intrinsics.areEqual(this.loveAnswerList, richUser.loveAnswerList) || !Intrinsics.areEqual(this.interestList, richUser.interestList) || !Intrinsics.areEqual(this.tagList, richUser.tagList) || !Intrinsics.areEqual(this.settings, richUser.settings) || this.wealthLevel != richUser.wealthLevel || this.charmLevel != richUser.charmLevel || !Intrinsics.areEqual(this.moreInfo, richUser.moreInfo) || this.showCoinIcon != richUser.showCoinIcon || !Intrinsics.areEqual(this.comment, richUser.comment) || !Intrinsics.areEqual(this.videoBackgroundUrl, richUser.videoBackgroundUrl)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Values are written by position in declaration order, and createFromParcel reads them
        // back in that same order. A field added, removed or moved here must change at the same
        // spot there.
        parcel.writeLong(this.userId);
        parcel.writeString(this.nickname);
        parcel.writeString(this.avatarUrl);
        parcel.writeInt(this.sex);
        parcel.writeInt(this.age);
        // Booleans travel as int 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(this.isLike ? 1 : 0);
        parcel.writeInt(this.isVip ? 1 : 0);
        parcel.writeInt(this.isFriend ? 1 : 0);
        parcel.writeInt(this.isSayHi ? 1 : 0);
        parcel.writeInt(this.isContact ? 1 : 0);
        parcel.writeInt(this.sayHiStatus);
        parcel.writeInt(this.online ? 1 : 0);
        parcel.writeInt(this.isCalling ? 1 : 0);
        parcel.writeString(this.distance);
        parcel.writeString(this.weight);
        parcel.writeString(this.height);
        parcel.writeString(this.facebook);
        parcel.writeString(this.phone);
        parcel.writeString(this.whatsapp);
        parcel.writeString(this.region);
        parcel.writeString(this.education);
        parcel.writeString(this.occupation);
        parcel.writeString(this.about);
        parcel.writeString(this.astrology);
        parcel.writeString(this.relationshipStatus);
        parcel.writeString(this.annualIncome);
        parcel.writeString(this.interests);
        parcel.writeString(this.impressions);
        parcel.writeInt(this.isHuman ? 1 : 0);
        parcel.writeString(this.slogan);
        parcel.writeString(this.job);
        parcel.writeInt(this.isHumanAuth ? 1 : 0);
        parcel.writeInt(this.isNameAuth ? 1 : 0);
        parcel.writeInt(this.isMobileAuth ? 1 : 0);
        parcel.writeInt(this.isAlipayAuth ? 1 : 0);
        parcel.writeInt(this.isAvatarAuth ? 1 : 0);
        parcel.writeInt(this.isBan ? 1 : 0);
        parcel.writeString(this.voiceSloganUrl);
        parcel.writeInt(this.voiceSloganTime);
        List<EmotionalQAInDetail> list = this.loveAnswerList;
        // A nullable list is written as a presence flag, then its size, then each element through
        // its own writeToParcel. A null list writes only the flag 0. An empty list writes 1 then
        // 0, so the reader rebuilds it empty rather than null.
        if (list != null) {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ((EmotionalQAInDetail) iterator.next()).writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        List<Hobby> hobbies = this.interestList;
        // interestList uses the same flag, size and elements layout as loveAnswerList, with Hobby
        // elements.
        if (hobbies != null) {
            parcel.writeInt(1);
            parcel.writeInt(hobbies.size());
            Iterator hobbyIterator = hobbies.iterator();
            while (hobbyIterator.hasNext()) {
                ((Hobby) hobbyIterator.next()).writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        // writeStringList records a null list itself, so tagList needs no separate flag;
        // createStringArrayList returns null for it on the reading side.
        parcel.writeStringList(this.tagList);
        UserSetting setting = this.settings;
        // The flag tells the reader whether to call UserSetting.CREATOR; without it a null
        // settings value could not be told apart from the next field.
        if (setting != null) {
            parcel.writeInt(1);
            setting.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.wealthLevel);
        parcel.writeInt(this.charmLevel);
        Map<String, String> map = this.moreInfo;
        // Written as flag, size, then key and value strings alternately. Example: a map holding
        // only "k" to "v" writes 1, 1, "k", "v"; a null map writes only 0.
        if (map != null) {
            parcel.writeInt(1);
            parcel.writeInt(map.size());
            Iterator entryIterator = map.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                parcel.writeString((String) entry.getKey());
                parcel.writeString((String) entry.getValue());
            }
        } else {
            parcel.writeInt(0);
        }
        // The fields after moreInfo are plain values and come last, so the reader takes them only
        // after the map's pairs are consumed.
        parcel.writeInt(this.showCoinIcon ? 1 : 0);
        parcel.writeString(this.comment);
        parcel.writeString(this.videoBackgroundUrl);
    }

    /**
     * Holds no state, so the single instance in CREATOR serves every read.
     */
    public static final class RichCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            long userId = in.readLong();
            String nickname = in.readString();
            String avatarUrl = in.readString();
            int sex = in.readInt();
            int age = in.readInt();
            // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
            boolean isLike = in.readInt() != 0;
            boolean isVip = in.readInt() != 0;
            boolean isFriend = in.readInt() != 0;
            boolean isSayHi = in.readInt() != 0;
            boolean isContact = in.readInt() != 0;
            int sayHiStatus = in.readInt();
            boolean online = in.readInt() != 0;
            boolean isCalling = in.readInt() != 0;
            String distance = in.readString();
            String weight = in.readString();
            String height = in.readString();
            String facebook = in.readString();
            String phone = in.readString();
            String whatsapp = in.readString();
            String region = in.readString();
            String education = in.readString();
            String occupation = in.readString();
            String about = in.readString();
            String astrology = in.readString();
            String relationshipStatus = in.readString();
            String annualIncome = in.readString();
            String interests = in.readString();
            String impressions = in.readString();
            boolean isHuman = in.readInt() != 0;
            String slogan = in.readString();
            String job = in.readString();
            boolean isHumanAuth = in.readInt() != 0;
            boolean isNameAuth = in.readInt() != 0;
            boolean isMobileAuth = in.readInt() != 0;
            boolean isAlipayAuth = in.readInt() != 0;
            boolean isAvatarAuth = in.readInt() != 0;
            boolean isBan = in.readInt() != 0;
            String voiceSloganUrl = in.readString();
            int voiceSloganTime = in.readInt();
            ArrayList<EmotionalQAInDetail> loveAnswerList;
            // A 0 flag means the list was null; otherwise size elements follow. The loop counts
            // size down to zero, so size 0 gives an empty list, and a negative size makes the
            // ArrayList constructor throw.
            if (in.readInt() != 0) {
                int size = in.readInt();
                loveAnswerList = new ArrayList<>(size);
                for (; size != 0; size--) {
                    loveAnswerList.add(EmotionalQAInDetail.CREATOR.createFromParcel(in));
                }
            } else {
                loveAnswerList = null;
            }
            ArrayList<Hobby> interestList;
            // The interestList block mirrors the one above, rebuilding each element through
            // Hobby.CREATOR.
            if (in.readInt() != 0) {
                int size = in.readInt();
                interestList = new ArrayList<>(size);
                for (; size != 0; size--) {
                    interestList.add(Hobby.CREATOR.createFromParcel(in));
                }
            } else {
                interestList = null;
            }
            // Returns null when a null list was written, and otherwise a new ArrayList of the
            // strings.
            ArrayList<String> tagList = in.createStringArrayList();
            // The flag is read first; only a nonzero flag means UserSetting data follows in the
            // parcel.
            UserSetting settings = in.readInt() != 0 ? UserSetting.CREATOR.createFromParcel(in) : null;
            int wealthLevel = in.readInt();
            int charmLevel = in.readInt();
            LinkedHashMap<String, String> moreInfo;
            // Java evaluates put's arguments left to right, so the first readString is the key and
            // the second is the value, matching the write order. A key repeated in the parcel
            // keeps only its last value.
            if (in.readInt() != 0) {
                int size = in.readInt();
                moreInfo = new LinkedHashMap<>(size);
                for (; size != 0; size--) {
                    moreInfo.put(in.readString(), in.readString());
                }
            } else {
                moreInfo = null;
            }
            boolean showCoinIcon = in.readInt() != 0;
            String comment = in.readString();
            String videoBackgroundUrl = in.readString();
            // All values have been read at this point, so the parcel position sits just past this
            // object for whatever the caller reads next.
            return new UserInfoRich(userId, nickname, avatarUrl, sex, age, isLike, isVip, isFriend, isSayHi, isContact, sayHiStatus, online, isCalling, distance, weight, height, facebook, phone, whatsapp, region, education, occupation, about, astrology, relationshipStatus, annualIncome, interests, impressions, isHuman, slogan, job, isHumanAuth, isNameAuth, isMobileAuth, isAlipayAuth, isAvatarAuth, isBan, voiceSloganUrl, voiceSloganTime, loveAnswerList, interestList, tagList, settings, wealthLevel, charmLevel, moreInfo, showCoinIcon, comment, videoBackgroundUrl);
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an array of nulls of the requested length for Parcel to fill; size 0 gives
            // an empty array.
            return new UserInfoRich[size];
        }
    }

    /** copy$default under the name the Java editors call it by (the same masks: a set bit keeps this field). */
    public static UserInfoRich copy(UserInfoRich rich, long userId, String nickname, String avatarUrl, int sex, int age, boolean isLike, boolean isVip, boolean isFriend, boolean isSayHi, boolean isContact, int sayHiStatus, boolean online, boolean isCalling, String distance, String weight, String height, String facebook, String phone, String whatsapp, String region, String education, String occupation, String about, String astrology, String relationshipStatus, String annualIncome, String interests, String impressions, boolean isHuman, String slogan, String job, boolean isHumanAuth, boolean isNameAuth, boolean isMobileAuth, boolean isAlipayAuth, boolean isAvatarAuth, boolean isBan, String voiceSloganUrl, int voiceSloganTime, List loveAnswerList, List interestList, List tagList, UserSetting settings, int wealthLevel, int charmLevel, Map moreInfo, boolean showCoinIcon, String comment, String videoBackgroundUrl, int mask, int extraMask) {
        // Every argument is passed through unchanged, so the results and the null substitutions
        // match copy$default exactly.
        return copy$default(rich, userId, nickname, avatarUrl, sex, age, isLike, isVip, isFriend, isSayHi, isContact, sayHiStatus, online, isCalling, distance, weight, height, facebook, phone, whatsapp, region, education, occupation, about, astrology, relationshipStatus, annualIncome, interests, impressions, isHuman, slogan, job, isHumanAuth, isNameAuth, isMobileAuth, isAlipayAuth, isAvatarAuth, isBan, voiceSloganUrl, voiceSloganTime, loveAnswerList, interestList, tagList, settings, wealthLevel, charmLevel, moreInfo, showCoinIcon, comment, videoBackgroundUrl, mask, extraMask);
    }

    /** The hobby groups (Kotlin readers call them hobbies). */
    public final List<Hobby> getHobbies() {
        // Returns the interestList field itself, so the caller gets the same list instance, or
        // null when none was set.
        return this.interestList;
    }
}
