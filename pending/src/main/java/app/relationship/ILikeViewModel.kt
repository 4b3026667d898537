package app.relationship

import app.result.Result
import b0.p.l0_2
import b0.p.y
import pub.fury.im.features.user.UserInfo
import pub.fury.lib.meta.Failure

class ILikeViewModel : l0_2() {
    var pageIndex = 0
    val users = y<List<UserInfo>>()
    val failure = y<Failure?>()

    /**
     * fl true replaces the list with the fetched page; false appends it to the current users,
     * deduplicated by userId.
     */
    suspend fun doRealRefresh(fl: Boolean) {
        val res = awaitOutcome { token ->
            RelationshipApi.fetchInstance().getLikeList(token, pageIndex + 1)
        }
        val success = res as? Result.Success
        if (success != null) {
            val resp = success.data
            val showUsers = ArrayList<UserInfo>()
            if (fl) {
                showUsers.addAll(resp.userList ?: arrayListOf())
            } else {
                showUsers.addAll(users.d() ?: emptyList())
                showUsers.addAllUniqueBy(resp.userList ?: emptyList()) { it.userId }
            }

            users.j(showUsers)
            failure.k(null)
            // Only a complete page advances pageIndex, so an incomplete one is requested again.
            if (!resp.isIncomplete()) {
                pageIndex = resp.pageIndex
            }
        }


        // On failure the current users stay as they are.
        val error = res as? Result.Failure
        if (error != null) {
            val err = error.failure
            failure.k(err)
            err.reportFailure()
        }

    }
}
