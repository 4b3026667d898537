/*
 * Lets the user choose per-minute prices for voice and video calls and shows the current ones.
 * Tapping a price card loads that kind's option list, opens a "singlePicker" screen with the
 * option titles, and maps the chosen title back to its item. It then asks for confirmation when
 * the user's gender and the price call for it, sends the set-price request, and refreshes the
 * activity-scoped UserViewModel. The labels are driven only by viewModel.userSetting, so each save
 * ends with refresh() to update what is shown.
 */
package app.emotion.qa.price

import app.result.Result
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.garrerix.android.R
import app.login.LoginManager
import app.message.util.launchTask
import app.message.util.reportFailure
import app.message.util.requestApi
import app.navigation.base.BaseFragment2
import app.profile.edit.UserViewModel
import app.ui.dialog.ConfirmDialog
import app.util.AppUtils.showToastRes
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PriceSettingFragment : BaseFragment2() {

        /**
         * Scoped to the host activity through activityViewModels, so other fragments in the same
         * activity share this instance; its userSetting feeds the two price labels.
         */
        private val viewModel: UserViewModel by activityViewModels()
        override val layoutId: Int get() = R.layout.fm_price_setting

        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // Asks for fresh user data on creation, so the observer set up in onViewCreated
                // shows current prices.
                viewModel.refresh()
        }


        /**
         * Option lists are loaded lazily for each fragment instance. An empty list counts as not
         * loaded, so an empty or failed response is requested again on the next tap.
         */
        private var voicePriceCache = emptyList<PriceItem>()
        private var videoPriceCache = emptyList<PriceItem>()


        /**
         * Only an exact true from the dialog counts as consent; null or false both make the caller
         * skip the request.
         */
        private suspend fun confirmManChargePriceAlert(): Boolean {
                return ConfirmDialog.factory.create(getString(R.string.dialog_hint), getString(R.string.setting_price_doubt), cancelTextApi = getString(R.string.got_it), fullContent = true, closeOutside = false, backdropClickable = true, positiveTextApi = getString(R.string.text_cancel_match)) == true
        }

        private suspend fun confirmWomanFreePriceAlert(): Boolean {
                return ConfirmDialog.factory.create(getString(R.string.dialog_hint), getString(R.string.setting_woman_price_doubt), cancelTextApi = getString(R.string.got_it), fullContent = true, closeOutside = false, backdropClickable = true, positiveTextApi = getString(R.string.text_cancel_match)) == true
        }

        /**
         * A male user picking a positive price, or a female user picking zero or less, must pass a
         * dialog; every other case proceeds at once. For example, a male picking 0 gets true with
         * no dialog, while a female picking -1 sees the free-price dialog.
         */
        private suspend fun confirmPriceAlert(price: Int): Boolean {
               return if (LoginManager.isMale && price > 0) {
                       confirmManChargePriceAlert()
               } else if (LoginManager.isFemale && price <= 0) {
                       confirmWomanFreePriceAlert()
               } else {
                       true
               }
        }

        /**
         * A failure is reported and a success shows a toast. In both cases the view model is
         * refreshed afterwards, so the label reflects the stored value.
         */
        private suspend fun doSetVideoPrice(price: Int) {
               val result = requestApi {
                      SetVideoPriceJob(it, price)
               }
                if (result is Result.Failure<*>) {
                        result.failure.reportFailure()
                }
                if (result is Result.Success<*>) {
                        val r = result.value as PriceSettingResp
                        requireContext().showToastRes(R.string.success_operation)
                }
                viewModel.refresh()
        }

        /**
         * Same flow as doSetVideoPrice, but through the voice-price job.
         */
        private suspend fun doSetVoicePrice(price: Int) {
                val result = requestApi {
                        SetVoicePriceJob(it, price)
                }
                if (result is Result.Failure<*>) {
                        result.failure.reportFailure()
                }
                if (result is Result.Success<*>) {
                        val r = result.value as PriceSettingResp
                        requireContext().showToastRes(R.string.success_operation)
                }
                viewModel.refresh()
        }

        /**
         * Returns the cached list when it is non-empty; otherwise it requests the list and caches
         * whatever prices come back.
         */
        private suspend fun getVideoPrice(): List<PriceItem> {
                if (videoPriceCache.isNotEmpty()) {
                        return videoPriceCache
                }
                val result = requestApi { token ->
                      SettingApi.api().getVideoPriceList(token)
                }
                // A missing value or missing prices leaves the cache empty, so the picker then
                // opens with no entries.
                videoPriceCache = result.value()?.prices ?: emptyList()
                return videoPriceCache
        }

        private suspend fun getVoicePrice(): List<PriceItem> {
                if (voicePriceCache.isNotEmpty()) {
                        return voicePriceCache
                }
                val result = requestApi { token ->
                        SettingApi.api().getVoicePriceList(token)
                }
                voicePriceCache = result.value()?.prices ?: emptyList()
                return voicePriceCache
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
                       navigateBack()
                }
                // The safe call skips wiring when the layout has no such card.
                view.findViewById<MaterialCardView>(R.id.voicePriceContainer)?.also { target ->
                        target.setOnClickListener {
                                // ignore repeated taps for 500 ms
                                target.isClickable = false
                                // Runs in the view lifecycle scope, so a pending fetch is
                                // cancelled if the view is destroyed.
                                viewLifecycleOwner.lifecycleScope.launch {
                                        val items = getVoicePrice()
                                        // The picker receives only titles and hands back the
                                        // chosen title string. Items are matched by title, so if
                                        // two items share a title, the first one wins.
                                        navigationHost.navigateWithCallback<String>("singlePicker", mapOf("list" to items.map { it.title }.toTypedArray())) { result ->
                                                if (!result.isNullOrEmpty()) {
                                                        // A title with no matching item ends the callback
                                                        // without any request.
                                                        val item = items.find { it.title == result } ?: return@navigateWithCallback
                                                        // The confirmation dialog and the request both
                                                        // suspend, so they run in a coroutine started by
                                                        // launchTask from inside the non-suspending
                                                        // callback.
                                                        launchTask {
                                                                if (confirmPriceAlert(item.value)) {
                                                                        doSetVoicePrice(item.value)
                                                                }
                                                        }
                                                }
                                        }
                                }

                                // The card becomes clickable again 500 ms after the tap, whether
                                // or not the fetch or picker has finished.
                                target.postDelayed({
                                        target.isClickable = true
                                }, 500)
                        }
                }
                // Same flow as the voice card, using the video cache and doSetVideoPrice.
                view.findViewById<MaterialCardView>(R.id.videoPriceContainer)?.also { target ->
                        target.setOnClickListener {
                                // ignore repeated taps for 500 ms
                                target.isClickable = false
                                viewLifecycleOwner.lifecycleScope.launch {
                                        val items = getVideoPrice()
                                        navigationHost.navigateWithCallback<String>("singlePicker", mapOf("list" to items.map { it.title }.toTypedArray())) { result ->
                                                if (!result.isNullOrEmpty()) {
                                                        val item = items.find { it.title == result } ?: return@navigateWithCallback
                                                        launchTask {
                                                                if (confirmPriceAlert(item.value)) {
                                                                        doSetVideoPrice(item.value)
                                                                }
                                                        }
                                                }
                                        }
                                }

                                target.postDelayed({
                                        target.isClickable = true
                                }, 500)
                        }
                }
                viewModel.userSetting.observe(viewLifecycleOwner) {
                        // A null setting is treated as 0. A value of 0 shows "unset", any negative
                        // value shows the no-sound text, and a positive value shows the number
                        // with a fixed per-minute suffix; for example, 30 becomes "30" plus that
                        // suffix.
                        val voicePrice = it?.voicePrice ?: 0
                        view.findViewById<TextView>(R.id.voicePriceTextView).text = if (voicePrice == 0) {
                                getString(R.string.unset)
                        } else if (voicePrice <= -1) {
                                getString(R.string.setting_no_sound)
                        } else {
                                "${voicePrice}钻石/分钟"
                        }

                        // Video uses the same mapping as voice, including the same no-sound string
                        // for negative values.
                        val videoPrice = it?.videoPrice ?: 0
                        view.findViewById<TextView>(R.id.videoPriceTextView).text = if (videoPrice == 0) {
                                getString(R.string.unset)
                        } else if (videoPrice <= -1) {
                                getString(R.string.setting_no_sound)
                        } else {
                                "${videoPrice}钻石/分钟"
                        }
                }
        }


}
