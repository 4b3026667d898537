package pub.fury.im.features.playground

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One day of the daily check-in (the check-in dialog's seven cells). */
data class CheckInDayInfo(
    @SerializedName("day") val day: Int = 0,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("count_text") val countText: String? = null,
    @SerializedName("pending") val pending: Boolean? = null,
    @SerializedName("is_today") val isToday: Boolean = false,
    @SerializedName("is_tomorrow") val isTomorrow: Boolean = false,
    @SerializedName("today_reward") val todayReward: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
) : Serializable

/** Answer of playground/clock_in/check: the day just checked in. */
data class CheckInDayInfoResp(@SerializedName("info") val info: CheckInDayInfo? = null)

/** Answer of playground/clock_in/detail: the days of the check-in week. */
data class CheckInDetailResp(@SerializedName("items") val items: List<CheckInDayInfo>? = null)

/** Answer of playground/dashboard: whether the check-in is open today, the newcomer's rewards. */
data class DashboardResp(
    @SerializedName("checked_in") val checkedIn: Boolean = false,
    @SerializedName("rewards") val rewards: List<NewbieGiftModel>? = null,
)

/** A newcomer's reward (the rewards dialog shows its picture and title). */
data class NewbieGiftModel(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("title") val title: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<NewbieGiftModel> {
        override fun createFromParcel(source: Parcel) = NewbieGiftModel(source.readString(), source.readString())
        override fun newArray(size: Int) = arrayOfNulls<NewbieGiftModel>(size)
    }
}
