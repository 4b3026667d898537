package com.garrerix.android.features.session.party

import pub.fury.im.features.user.UserInfo

/** One entry of a party's charm or rich ranking: the user and the score it is ranked by. */
data class TopUserInfo(
    @JvmField val user: UserInfo,
    @JvmField val score: Int = 0,
) {
    val value: Int get() = score

    fun getUser(): UserInfo = user
}
