package com.garrerix.android.features.session.party

import com.google.gson.annotations.SerializedName
import pub.fury.im.imsdk.session.party.PartyInfo

/** Answer of `party/list` (PartyApi.listParties): the party rooms. */
class PartyListResp(@SerializedName("list") val list: List<PartyInfo>?)

/** Answer of `party/top`: the top members of a room, [list] (TopUserLoad) also read as [users] (the rank lists). */
class TopListResp(@SerializedName("list") val list: List<TopUserInfo>?) {
    val users: List<TopUserInfo>? get() = list
}

/** Answer of `party/members`: a page of a room's members. */
class PartyMemberListResp(
    @SerializedName("list") val members: List<pub.fury.im.features.user.UserInfo>?,
    @SerializedName("total") val total: Int = 0,
    @SerializedName("next_cursor") val nextCursor: Int = 0,
)

/** Answer of `account/red_packet/open`: the diamonds this user got. */
class RedPacketOpenResp(@SerializedName("coin") val coin: Int = 0, @SerializedName("status") val status: Int = 0)

/** Answer of `account/red_packet/detail`: how much of a red packet is taken, and by whom. */
class RedPacketDetailResp(
    @SerializedName("count") val totalCount: Int = 0,
    @SerializedName("remain_count") val remainCount: Int = 0,
    @SerializedName("coins") val totalDiamonds: Int = 0,
    @SerializedName("received_coins") val receivedDiamonds: Int = 0,
    @SerializedName("list") val records: List<RedPacketRecord>?,
)

/** One member's share of a red packet. */
class RedPacketRecord(@SerializedName("user_info") val user: pub.fury.im.features.user.UserInfo, @SerializedName("coin") val diamonds: Int = 0)
