package app.match

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.navigation.base.BaseFragment2
import app.util.AppUtils
import app.util.AppUtils.tryNavTo
import com.bumptech.glide.Glide
import com.garrerix.android.R
import com.garrerix.android.call.CallLauncher
import core.chat.query.ChatRequest
import core.chat.store.ChatStore
import pub.fury.im.features.user.UserInfo

/**
 * A call coming in from "userInfo" (route fakeCall; not in the first commit: written from its route, argument and
 * callers FakeCallSupplier/FakeCallFilter): that user's avatar and nickname. Hang up closes the page; answer calls
 * that user as the user page's call button does (callTypeSelect, the call check, then the call).
 */
class FakeCallUI : BaseFragment2() {
    override val layoutId: Int get() = R.layout.page_fake_call

    private val userInfo: UserInfo get() = requireArguments().getParcelable("userInfo")!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this).load(userInfo.avatarUrl).circleCrop().into(view.findViewById(R.id.avatar))
        view.findViewById<TextView>(R.id.nickname).text = userInfo.nickname
        view.findViewById<View>(R.id.voiceRefuse).setOnClickListener { navigateBack() }
        view.findViewById<View>(R.id.voiceAnswer).setOnClickListener { launch { answer() } }
    }

    private suspend fun answer() {
        val isVideo = navigationHost.navigateForResult<Any>("callTypeSelect") as Boolean? ?: return
        tryNavTo(activity, if (isVideo) 19 else 18) {
            ChatStore.getChat(ChatRequest(userInfo.userId, true))
                .onSuccess { resp -> CallLauncher.start(requireContext(), resp.chat ?: return@onSuccess, isVideo) }
                .onFailure { AppUtils.showToast(it.message) }
        }
    }
}
