package app.main.client.feature.user

import androidx.core.os.bundleOf
import app.user.detail.DiscoverFeedFragment

/**
 * The one user's feed timeline under the route table's name (routes user/timeline and myUserPage/mytimeline, arguments
 * user_id and showSayHiBtn): app.user.detail.DiscoverFeedFragment.
 */
class UserTimelineFragment : DiscoverFeedFragment() {
    companion object {
        /** The user page's timeline tab of [userId]. */
        @JvmStatic
        fun newInstance(userId: Long) = UserTimelineFragment().apply { arguments = bundleOf("user_id" to userId) }
    }
}
