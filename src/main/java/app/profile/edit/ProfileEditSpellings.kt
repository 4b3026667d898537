package app.profile.edit

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.message.util.safeRequest
import app.message.util.showResToast
import app.navigation.NavigationHost
import app.net.ApiResponse
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pub.fury.im.features.user.Hobby
import pub.fury.im.features.user.UserInfoRich
import retrofit2.Call

// The spellings this package's parts call the shared helpers by (one line each; the helpers are app.message.util's and
// kotlinx's), and the names under which they call classes of this package.

internal suspend fun <T> asyncCoroutine(block: suspend (String) -> Call<ApiResponse<T>>): Result<T> = safeRequest(block)

internal fun <T> Result<T>.data(): T? = getOrNull()

internal fun <T> Result<T>.dataOrNull(): T? = getOrNull()

internal fun Int.showToast() = showResToast(this)

internal fun launchCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

internal fun Context.showKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Closes [fragment]'s page and hands [result] to whoever opened it. */
internal fun NavigationHost.postState(fragment: androidx.fragment.app.Fragment, result: Any?) = attachFragment(fragment, result)

/** Opens [path] with the arguments [callback] puts, and suspends until it closes; its result (null without one). */
internal suspend fun showForResult(host: NavigationHost, path: String, callback: MutableMap<String, Any?>.() -> Unit): Int? =
    host.navigateForResult(path, setup = callback)

/** The arguments of the image source picker for the real-person photo: the gallery is offered too. */
internal object AuthImageSelector : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(args: MutableMap<String, Any?>) {
        args["canSelectPhoto"] = true
    }
}

internal suspend fun saveHobbies(viewModel: ProfileEditViewModel, hobbies: String) = HobbiesSave(viewModel, hobbies)()

/** The emotion Q&A editor's names for its pager parts. */
internal typealias EmotionQaAdapterListener = PagerNextAction
internal typealias EmotionQaPageChangeCallback = ProfilePageChangeCallback

/** The own voice-signature recorder page (route uploadVoiceSign) under its other name. */
internal typealias UploadVoiceSignPage = VoiceSignPage

/** A copy of the profile with the fields the editors change. */
internal fun UserInfoRich.copy(age: Int = this.age, about: String? = this.about, avatarUrl: String? = this.avatarUrl): UserInfoRich =
    UserInfoRich(
        userId, nickname, avatarUrl, sex, age, isLike, isVip, isFriend, isSayHi, isContact, sayHiStatus, online, isCalling,
        distance, weight, height, facebook, phone, whatsapp, region, education, occupation, about, astrology, relationshipStatus,
        annualIncome, interests, impressions, isHuman, slogan, job, isHumanAuth, isNameAuth, isMobileAuth, isAlipayAuth,
        isAvatarAuth, isBan, voiceSloganUrl, voiceSloganTime, loveAnswerList, interestList, tagList, settings, wealthLevel,
        charmLevel, moreInfo, showCoinIcon, comment, videoBackgroundUrl
    )

/** A copy of a hobby group with other picks. */
internal fun Hobby.copy(selectedList: List<String>?): Hobby = Hobby(iconUrl, title, serialNumber, list, selectedList)
