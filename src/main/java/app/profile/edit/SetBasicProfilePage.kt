/*
 * Collects a new account's basic profile and registers it with the server. onViewCreated wires the
 * back arrow, the age spinner and three buttons, each button starting a coroutine in the page's
 * scope. submit reads the nickname, age and invite code from the views, uploads the picture in
 * avatarPath first when there is one, then sends the registration request. A failure at either
 * step is reported and leaves the page open.
 */
package app.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import app.api.ViewIds
import app.emotion.LoginApi
import app.login.LoginManager
import app.message.util.reportFailure
import app.message.util.safeRequest
import app.message.util.uploadFile
import app.navigation.base.BaseFragment2
import app.net.ApiResponse
import app.party.model.AvatarTab
import app.result.Result
import app.util.AppUtils
import com.garrerix.android.R
import retrofit2.Call

/**
 * The second step of registration (route "setBasicProfile"): a new account picks an avatar, a nickname (or a
 * random one), an age and an optional invite code, and sends them with `completeRegisterStep2`. Closes with
 * true once the server took them; with the argument canGoBack false the page can't be left otherwise.
 */
class SetBasicProfilePage : BaseFragment2() {
    override val layoutId = R.layout.page_set_basic_profile

    /** The picked avatar image (a local path or content URI), "" before one is picked. */
    @JvmField
    var avatarPath: String = ""

    /**
     * Missing arguments or a missing key both give false, so by default the back arrow is hidden
     * and system back only moves the task to the background.
     */
    private val canGoBack by lazy { arguments?.getBoolean("canGoBack") ?: false }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val back = findCachedView(ViewIds.navBack) as ImageView
        back.visibility = if (canGoBack) View.VISIBLE else View.GONE
        back.setOnClickListener { navigateBack() }

        val ages = AppUtils.getAgeList()
        val ageSpinner = findCachedView(ViewIds.ageSpinnerSelect) as Spinner
        ageSpinner.adapter = ArrayAdapter(view.context, android.R.layout.simple_spinner_dropdown_item, ages)
        // indexOf returns -1 when the list lacks "22"; coerceAtLeast(0) turns that into the first
        // entry instead of an invalid position.
        ageSpinner.setSelection(ages.indexOf("22").coerceAtLeast(0))

        findCachedView(ViewIds.avatar)?.setOnClickListener {
            AppUtils.openGallerySelector(navigationHost, context) { picked ->
                launch(SelectImageCoroutine(this, picked.path))
            }
        }
        findCachedView(ViewIds.randomNickname)?.setOnClickListener {
            launch { fillRandomNickname() }
        }
        // The button stays disabled until submit returns by any path, including the early returns
        // for an empty nickname or a failed upload, so a second registration request can't start
        // meanwhile.
        findCachedView(ViewIds.submit)?.setOnClickListener { button ->
            button.isEnabled = false
            launch {
                submit()
                button.isEnabled = true
            }
        }
    }

    private suspend fun fillRandomNickname() {
        val nicknameView = findCachedView(ViewIds.nicknameEditText) as EditText
        val api = LoginApi.fetchInstance()
        // The current sex and whatever is already typed are sent along; on success the server's
        // nickname replaces the text.
        val result = safeRequest { api.getRandomNickname(LoginManager.userSex.toString(), nicknameView.text.toString()) }
        when (result) {
            is Result.Success -> nicknameView.setText(result.value.nickname)
            is Result.Failure -> result.failure.reportFailure(true)
        }
    }

    private suspend fun submit() {
        val context = context ?: return
        val nickname = (findCachedView(ViewIds.nicknameEditText) as EditText).text.toString().trim()
        // The text is trimmed first, so a nickname of only spaces counts as empty.
        if (nickname.isEmpty()) {
            AppUtils.showToastRes(context, R.string.set_basic_profile_nickname_empty)
            return
        }
        // The spinner holds the strings from getAgeList, so the selected one is parsed back, e.g.
        // "22" becomes 22.
        val age = ((findCachedView(ViewIds.ageSpinnerSelect) as Spinner).selectedItem as String).toInt()
        val inviteCode = (findCachedView(ViewIds.inviteCodeEditText) as EditText).text.toString().trim()
        var avatar = ""
        // With no picture picked, the request goes out with an empty avatar; a failed upload ends
        // submit before any request is sent.
        if (avatarPath.isNotEmpty()) {
            when (val upload = uploadFile(context, avatarPath, LoginManager.sessionId, AvatarTab.INSTANCE)) {
                is Result.Success -> avatar = upload.value.path
                is Result.Failure -> return upload.failure.reportFailure(true)
            }
        }
        val sex = LoginManager.userSex.toString()
        @Suppress("UNCHECKED_CAST")
        val request = FillBasicUserInfoCoroutine(avatar, nickname, age, sex, inviteCode)
            as suspend (String) -> Call<ApiResponse<Unit>>
        // Success hands true through attachFragment to the page that opened this one.
        when (val result = safeRequest(request)) {
            is Result.Success -> navigationHost.attachFragment(this, true)
            is Result.Failure -> result.failure.reportFailure(true)
        }
    }

    override fun onBackPressed() {
        if (canGoBack) navigateBack() else activity?.moveTaskToBack(true)
    }
}
