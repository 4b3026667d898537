/*
 * Keeps the matched users in LiveData and toggles a like for one of them, chosen by list position.
 * likeUser reads that user's current like flag and calls unlike or like through the relationship
 * API. On success it hands the flipped flag to setUserLiked, which swaps in a copied user and
 * republishes the list. Because LiveData.value is set, these calls must run on the main thread.
 */
package app.match.human

import app.result.Result
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.features.relationship.RelationshipApi
import app.message.util.runSuspending
import pub.fury.lib.meta.Failure
import pub.fury.im.features.user.UserInfoRich

class HumanMatchViewModel : ViewModel() {
    val matches = MutableLiveData<List<UserInfoRich>>()
    val isRefresh = MutableLiveData<Boolean>()
    val page = MutableLiveData(0)

    suspend fun likeUser(position: Int): Result<Boolean> {
        // An index outside the list, or a null list, fails here with no request sent.
        val matchUser = matches.value?.getOrNull(position)
            ?: return Result.Failure(Failure("can not find this item"))

        // The flag is read before the request, so both the stored and returned state are its
        // negation.
        val isLiked = matchUser.isLike

        // Toggle: unlike an already liked user, otherwise like them
        val resp = runSuspending {
            if (isLiked) {
                RelationshipApi.fetchInstance().unlike(it, matchUser.userId)
            } else {
                RelationshipApi.fetchInstance().like(it, matchUser.userId.toString())
            }

        }

        if (resp is Result.Success) {
            setUserLiked(matchUser, !isLiked)
            return Result.Success(!isLiked)
        }

        // On failure the list stays untouched.
        return resp as Result<Boolean>
    }

    fun setUserLiked(user: UserInfoRich, isLiked: Boolean) {
        // Editing a copy makes observers receive a new list instance.
        val curValue = matches.value?.toMutableList() ?: mutableListOf()
        // The lookup is by userId, not position, because the list may have changed while the
        // request ran; if the user is gone, nothing is updated.
        val index = curValue.indexOfFirst { it.userId == user.userId }
        if (index == -1) {
            return
        }
        curValue[index] = user.copy(isLike = isLiked)
        matches.value = curValue
    }
}

/** The same user with another like state (the Java model's copy). */
fun UserInfoRich.copy(isLike: Boolean): UserInfoRich = UserInfoRich.`copy$default`(this, 0L, null, null, 0, 0, isLike, false, false, false, false, 0, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, false, false, null, 0, null, null, null, null, 0, 0, null, false, null, null, -33, -1)
