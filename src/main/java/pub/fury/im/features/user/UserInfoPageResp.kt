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

    /** The page to count from for the next one (callers request nextOffset + 1). */
    val nextOffset: Int get() = page

    // Other spellings of the list's callers.
    val userList: List<UserInfo>? get() = list

    val pageIndex: Int get() = page

    fun isIncomplete(): Boolean = isLast()

    val hasNoNext: Boolean get() = isLast()
}
