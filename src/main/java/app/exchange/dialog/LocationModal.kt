/*
 * Shows a cancelable dialog where the user fetches the current device location and then submits it
 * as a location exchange for the chat passed in the arguments. Tapping the location view starts a
 * fetch. A successful fetch stores the location in lastLocation and resolves it in the background
 * through LocationAddressCoroutine. Submitting needs both lastLocation and non-blank text in that
 * same view. Depending on the isConfirm argument, the submit sends either exchangeLocation or
 * exchangeLocationConfirm, and the dialog is closed only after a successful result.
 */
package app.exchange.dialog

import app.navigation.dialog.BaseDialogFragment
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.api.ViewIds
import app.coroutine.launchInBackground
import app.im.client.ImChatPresenter
import d.a.a.location.LocationFetcher
import app.message.util.reportFailure
import app.message.util.showTip
import app.payment.PaymentManager
import app.result.Result
import app.ui.dialog.confirm.PhotoPermissionLogger
import app.util.AppUtils
import com.garrerix.android.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pb.Conversation

class LocationModal : BaseDialogFragment() {

    private val viewModelLazy by activityViewModels<ImChatPresenter>()
    /**
     * Reads the chat from the serialized bytes under "chat". requireArguments throws if the
     * fragment has no arguments.
     */
    private val chatLazy = lazy {
        Conversation.Chat.parseFrom(requireArguments().getByteArray("chat"))
    }
    private val isConfirmLazy = lazy {
        requireArguments().getBoolean("isConfirm")
    }
    /**
     * Bundle.getLong returns 0 for a missing key, so this is null only when arguments itself is
     * null.
     */
    private val messageIdLazy = lazy {
        arguments?.getLong("messageId")
    }

    /**
     * Written only by a successful fetch and read at submit. It stays null until the first fetch
     * succeeds, so submitting before that only shows the tip.
     */
    private var lastLocation: Location? = null

    override val layoutId: Int get() = R.layout.modal_location_exchange

    override val themeResId: Int get() = R.style.RoundDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)

        // Each click handler ignores further taps for 500 ms.
        val closeView = view.findViewById<ImageView>(ViewIds.close)
        closeView?.setOnClickListener {
            closeView.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                // The close button and a successful submit make this same call.
                navigationHost.attachFragment(this@LocationModal, null)
            }
            closeView.postDelayed({ closeView.isClickable = true }, 500L)
        }

        val chat = chatLazy.value
        val otherUser = chat.user
        view.findViewById<ImageView>(ViewIds.avatar).let {
            AppUtils.getBinding(this).load(otherUser.avatarUrl).circleCrop().into(it)
        }

        val getLocationView = view.findViewById<TextView>(ViewIds.getLocation)
        getLocationView?.setOnClickListener {
            getLocationView.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                PhotoPermissionLogger.track(navigationHost)
                LocationFetcher.instance.fetch(getLocationView.context) {
                    when (this) {
                        is Result.Success -> {
                            val location = value
                            lastLocation = location
                            this@LocationModal.launchInBackground {
                                LocationAddressCoroutine(location, LocationResultCallback(this@LocationModal, getLocationView)).run()
                            }
                        }

                        is Result.Failure -> {
                            // On a failed fetch, the resend runs on the main thread and the error
                            // is also reported.
                            this@LocationModal.launchMain {
                                ExLocationSendCoroutine().resendLocation(navigationHost)
                            }
                            error.reportFailure()
                        }
                    }
                }
            }
            getLocationView.postDelayed({ getLocationView.isClickable = true }, 500L)
        }

        val submitButton = view.findViewById<MaterialButton>(ViewIds.submit)
        submitButton?.setOnClickListener {
            submitButton.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                val location = lastLocation
                if (location == null) {
                    "位置信息不能为空".showTip()
                    return@launch
                }

                // The address is taken from the same view the user taps to fetch, so its current
                // text is what gets submitted.
                val address = view.findViewById<TextView>(ViewIds.getLocation).text.toString().trim()
                if (address.isEmpty()) {
                    "位置信息不能为空".showTip()
                    return@launch
                }

                // isConfirm selects the confirm call, which also needs messageId. checkNotNull
                // throws only when arguments were null.
                val result = if (!isConfirmLazy.value) {
                    PaymentManager.instance.exchangeLocation(
                        submitButton.context,
                        navigationHost,
                        viewModelLazy,
                        chatLazy.value,
                        latitude = location.latitude,
                        longitude = location.longitude,
                        address = address
                    )
                } else {
                    PaymentManager.instance.exchangeLocationConfirm(
                        submitButton.context,
                        navigationHost,
                        viewModelLazy,
                        chatLazy.value,
                        checkNotNull(messageIdLazy.value),
                        latitude = location.latitude,
                        longitude = location.longitude,
                        address = address
                    )
                }

                when (result) {
                    is Result.Failure -> result.failure.reportFailure()
                    is Result.Success -> navigationHost.attachFragment(this@LocationModal, null)
                }
            }
            // The 500 ms re-enable is counted from the tap, not from when the payment call
            // returns.
            submitButton.postDelayed({ submitButton.isClickable = true }, 500L)
        }
    }

}
