package pub.fury.im.features.playground

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The playground state of the user (playground/dashboard): checked in today, and the newbie gift still to fetch. */
class DashboardResp(
    @JvmField @SerializedName("checked_in") val checkedIn: Boolean = false,
    @JvmField @SerializedName("rewards") val rewards: List<NewbieGiftModel>? = null,
)

/** One item of the newbie gift (the rewards dialog shows its picture and title). */
class NewbieGiftModel(
    @JvmField @SerializedName("image") val imageUrl: String? = null,
    @JvmField @SerializedName("title") val title: String? = null,
) : Serializable

/** One day of the 7-day check-in run (the check-in dialog's cells). */
class CheckInDayInfo(
    @JvmField @SerializedName("day") val day: Int = 0,
    @JvmField @SerializedName("count") val count: Int = 0,
    @JvmField @SerializedName("count_text") val countText: String? = null,
    @JvmField @SerializedName("pending") val pending: Boolean? = null,
    @JvmField @SerializedName("is_today") val isToday: Boolean = false,
    @JvmField @SerializedName("is_tomorrow") val isTomorrow: Boolean = false,
    @JvmField @SerializedName("today_reward") val todayReward: String? = null,
    @JvmField @SerializedName("icon_url") val iconUrl: String? = null,
) : Serializable

/** The answer of playground/clock_in/check: the day just checked in. */
class CheckInDayInfoResp(@JvmField @SerializedName("info") val info: CheckInDayInfo? = null)

/** The answer of playground/clock_in/detail: the days of the run. */
class CheckInDetailResp(@JvmField @SerializedName("items") val items: List<CheckInDayInfo>? = null)
