/*
 * Inside AppUtils.tryNavTo, runs the paid greeting with ApiDispatcher as its coroutine context,
 * then either reports the failure or, on success, shows a toast and rewrites the local thumb-up
 * list.
 */
package app.discover.feeds

import app.result.Result
import android.location.Location

import com.garrerix.android.features.discover.FeedsThumbUpModel

import kotlinx.coroutines.withContext
import app.home.sayhi.SourceKeys
import app.message.util.reportFailure
import app.payment.PaySayHiCoroutine
import app.util.AppUtils

/**
 * 向点赞用户打招呼（带可选的经纬度）；成功后弹提示，并更新列表中该用户的点赞项，其余字段不变。
 */
suspend fun ThumbUpLocationTask(holder: LocationMatchHandler, location: Location?) {
    AppUtils.tryNavTo(holder.owner.owner.activity, 40) {
        val uid = holder.user.uid
        // Without a location both coordinates are null, and the greeting is sent without them.
        val latitude = location?.latitude?.toString()
        val longitude = location?.longitude?.toString()
        val result = withContext(
            ApiDispatcher,
            PaySayHiCoroutine(
                uid,
                latitude,
                longitude,
                SourceKeys.FEED_THUMB_UP,
                null,
            )
        )
        if (result is Result.Failure) {
            result.failure.reportFailure()
        }
        if (result is Result.Success) {
            AppUtils.showToastRes(holder.owner.context, 2131886912)
            val viewModel = holder.owner.owner.viewModelOf()
            val locationMatchCallback = holder.user
            // A null list value becomes an empty list, so nothing matches and no value is set.
            val current = viewModel.thumbUpList.value?.toMutableList() ?: mutableListOf()
            val matched =
                current.firstOrNull { it.userInfo.uid == locationMatchCallback.uid }
            if (matched != null) {
                // Only the first entry with this uid is replaced: sn, feed id and time are kept,
                // and the user copy has isFriend set to true.
                current[current.indexOf(matched)] = FeedsThumbUpModel(
                    matched.sn,
                    matched.feedId,
                    matched.userInfo.copy(isFriend = true),
                    matched.thumbUpTime,
                )
                viewModel.thumbUpList.setValue(current.toList())
            }
        }
    }
}
