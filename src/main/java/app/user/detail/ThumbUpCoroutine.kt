/*
 * Likes the feed when liked is true and unlikes it otherwise. The local liked state is set only
 * when the response carries no value; otherwise that value's message, if any, is shown as a tip.
 */
package app.user.detail

import app.discover.feeds.FeedsApi
import app.message.util.requestWithToken
import app.message.util.showTip

suspend fun TimeLineViewModel.thumbUp(liked: Boolean, feedId: Long) {
    (if (!liked) {
        requestWithToken { FeedsApi.getApi().unlikeFeed(sid = it, feedId = feedId) }
    } else {
        requestWithToken { FeedsApi.getApi().likeFeed(sid = it, feedId = feedId) }
    }).unwrap().run {
        if (value != null) {
            value.message?.let {
                showTip(it)
            }
        } else {
            setLiked(feedId, liked)
        }
    }
}
