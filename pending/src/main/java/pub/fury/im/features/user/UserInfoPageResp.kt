package pub.fury.im.features.user

import com.google.gson.annotations.SerializedName

/** One page of users (user_list) with its page number and size. */
class UserInfoPageResp(
    @JvmField @SerializedName("user_list") val list: List<UserInfo>?,
    @JvmField @SerializedName("page") val page: Int,
    @JvmField @SerializedName("limit") val limit: Int,
) {
    val users: List<UserInfo>? get() = list

    /** Fewer users than a full page: nothing follows. */
    fun isLast(): Boolean = (list?.size ?: 0) < limit

    val nextOffset: Int get() = page + 1
}
