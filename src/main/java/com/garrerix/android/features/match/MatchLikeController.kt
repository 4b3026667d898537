/*
 * Builds the Epoxy list of match cards from LikeData: the liked users come first, then an optional
 * recommendation header followed by the recommended users. Each user becomes one of two card
 * models, depending on whether they have photos. Card clicks are routed to the four handler
 * properties the host assigns before data is set. onItemClick and onSayHiClick may hold either a
 * one- or two-argument lambda, and the private call extension picks the form at click time.
 */
package com.garrerix.android.features.match

import app.match.LikeData
import app.match.recommend.MatchEpoxyModel as MatchEpoxyModel_
import app.match.recommend.MatchWithPhotoEpoxyModel as MatchWithPhotoEpoxyModel_
import app.match.recommend.RecommendForYouModel as RecommendForYouModel_
import app.util.AppUtils
import com.airbnb.epoxy.Typed3EpoxyController
import pub.fury.im.features.user.UserInfo

class MatchLikeController : Typed3EpoxyController<LikeData?, Long?, Boolean?>() {


    /**
     * Typed as Function<Unit> so it can hold either a (UserInfo, Boolean) -> Unit or a (UserInfo)
     * -> Unit lambda; call does nothing for any other arity.
     */
    var onItemClick: Function<Unit>? = null

    var onChatClick: ((UserInfo) -> Unit)? = null

    var onSayHiClick: Function<Unit>? = null

    var onVoiceClick: ((UserInfo) -> Unit)? = null


    private fun buildMatchItems(position: Int, it: UserInfo, isRecommend: Boolean =false,playingUserId:Long = 0,showVoice:Boolean) {
        // Liked users use the bare position as their id and recommended users get a "recommend_"
        // prefix, so position 0 in the two lists gives "0" and "recommend_0" without clashing.
        val modelId = if (isRecommend) {
            "recommend_$position"
        } else {
            position.toString()
        }

        // Users without photos get the plain card, others the card with a photo strip
        if (it.photos.isNullOrEmpty()) {
            // Exactly one of the say-hi and chat buttons is shown, chosen by canChat. The coin
            // icon and busy state appear only when showVoice is true.
            add(MatchEpoxyModel_()
                    .id(modelId)
                    .userId(it.userId)
                    .avatarUrl(it.avatarUrl ?: "")
                    .nickname(it.nickname() ?: "")
                    .authenticated(it.isHumanAuth)
                    .sexIsMan(it.sex == 1)
                    .basicInfo(AppUtils.userInfoSummary(it))
                    .sayHiBtnShowStatus(!it.canChat()) //单次聊天或七天内最近聊天，都隐藏『打招呼』按钮
                    .chatBtnShowStatus(it.canChat())
                    .signature(it.slogan ?: "")
                    .vipStatus(it.isVip)
                    .onlineStatus(it.online)
                    .voiceTime(it.voiceSloganTime)
                    .voicePlaying(it.userId==playingUserId)
                    .showCoinIcon(it.showCoinIcon&&showVoice)
                    .busyOrNot(it.isCalling&&showVoice)
                    .onChatClick {
                        onChatClick?.invoke(it)
                    }
                    .onSayHiClick {
                        onSayHiClick.call(it, isRecommend)
                    }
                    .onProfileClick {
                        onItemClick.call(it, isRecommend)
                    }
                    .onVoiceClick{ onVoiceClick?.invoke(it)}
            )
        } else {
            // In this card the say-hi button goes to onChatClick, the end of the say-hi effect
            // goes to onSayHiClick, and the chat callback goes to onItemClick.
            add(MatchWithPhotoEpoxyModel_()
                    .idString(modelId)
                    .userId(it.userId)
                    .avatarUrl(it.avatarUrl ?: "")
                    .nickname(it.nickname() ?: "")
                    .authStatus(it.isHumanAuth)
                    .sexIsMan(it.sex == 1)
                    .basicInfoStr(AppUtils.userInfoSummary(it))
                    .sayHiBtnShowStatus(!it.canChat()) //单次聊天或七天内最近聊天，都隐藏『打招呼』按钮
                    .chatBtnShowStatus(it.canChat())
                    .signatureStr(it.slogan ?: "")
                    .vipStatus(it.isVip)
                    .onlineStatus(it.online)
                    .voiceTime(it.voiceSloganTime)
                    .voicePlaying(it.userId ==playingUserId)
                    .photoUrlList(it.photos?.map { it.middleUrl } ?: emptyList())
                    .showCoinIconOrNot(it.showCoinIcon&&showVoice)
                    .busyOrNot(it.isCalling&&showVoice)
                    .onSayHiButtonClick {
                        onChatClick?.invoke(it)
                    }
                    .onSayHiEffectFinish {
                        onSayHiClick.call(it, isRecommend)
                    }
                    .onChatClick {
                        onItemClick.call(it, isRecommend)
                    }
                    .onVoiceClick{ onVoiceClick?.invoke(it)}
            )
        }
    }

    /**
     * Null data builds no models. A null playingUserId is treated as 0, and a null showVoice as
     * false, which hides the coin and busy indicators.
     */
    override fun buildModels(data: LikeData?, playingUserId: Long?, showVoice: Boolean?) {
        val currentList = data?.likes
        val currentRecommendList = data?.recommends
        val shouldShowRecommend = data?.shouldShowRecommend
        if (currentList != null) {
            for ((position, item) in currentList.withIndex()) {
                this.buildMatchItems(position, item, playingUserId = playingUserId?:0,showVoice = showVoice?:false)
            }
        }


        // A null shouldShowRecommend counts as false. The header is added only when at least one
        // recommended user follows it.
        if (shouldShowRecommend == true && (currentRecommendList?.size ?: 0) > 0) {
            add(RecommendForYouModel_().description("recommend_for_you"))
            if (currentRecommendList != null) {
                for ((position, item) in currentRecommendList.withIndex()) {
                    this.buildMatchItems(position, item, isRecommend = true, playingUserId = playingUserId?:0,showVoice = showVoice?:false)
                }
            }
        }

    }

    /** The like list's handlers take (user, is a recommendation); the other lists' take the user alone. */
    @Suppress("UNCHECKED_CAST")
    private fun Function<Unit>?.call(user: UserInfo, isRecommend: Boolean) {
        // Dispatches on the lambda's arity at runtime. A Function2 receives both the user and
        // isRecommend, a Function1 receives only the user, and null does nothing. Because the cast
        // is unchecked, mismatched parameter types surface only when the lambda runs.
        when (this) {
            is Function2<*, *, *> -> (this as (UserInfo, Boolean) -> Unit)(user, isRecommend)
            is Function1<*, *> -> (this as (UserInfo) -> Unit)(user)
        }
    }

    /** The plain lists (same city, recommended, follows): their users, without recommendations. */
    fun setData(users: List<UserInfo>?, playingUserId: Long?, showVoice: Boolean?) =
        setData(LikeData(users, null, false), playingUserId, showVoice)
}
