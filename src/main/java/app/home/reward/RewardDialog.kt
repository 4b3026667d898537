/*
 * Displays a dismissible dialog that lists rewards passed in its arguments, and also provides a
 * suspend helper that requests the newbie gift from the playground API. When the view is created,
 * the "rewards" list is read lazily, the close and getForFree buttons are both wired to dismiss
 * the dialog, and one item view per reward is added to a flow layout with separators between
 * items. The companion function does not depend on any dialog instance and only shows toasts based
 * on the request result.
 */
package app.home.reward

import app.navigation.dialog.BaseDialogFragment
import app.result.Result
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.api.ViewIds
import app.features.playground.PlaygroundApi
import app.login.LoginManager
import app.message.util.safeRequest
import app.util.bindImageUrl
import app.util.dp
import app.util.AppUtils.showToastRes
import com.google.android.material.button.MaterialButton
import com.nex3z.flowlayout.FlowLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pub.fury.im.features.playground.NewbieGiftModel

class RewardDialog : BaseDialogFragment() {
    override val themeResId: Int get() = 2131951657
    override val layoutId: Int get() = 2131558499

    /**
     * Read once, on first access. It is null when the arguments bundle has no "rewards" entry, and
     * requireArguments throws if the fragment has no arguments at all.
     */
    private val rewards: ArrayList<NewbieGiftModel>? by lazy {
        requireArguments().getParcelableArrayList("rewards")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        requireView().findViewById<ImageView>(ViewIds.close)?.also { close ->
            close.setOnClickListener {
                // Clicks are blocked for 500 ms so that repeated taps cannot queue several dismiss
                // calls.
                close.isClickable = false
                // launch on Dispatchers.Main dispatches the call, so dismiss runs after this click
                // handler returns.
                CoroutineScope(Dispatchers.Main).launch {
                    dismiss()
                }
                close.postDelayed({ close.isClickable = true }, 500)
            }
        }
        requireView().findViewById<MaterialButton>(ViewIds.getForFree)?.also { getForFree ->
            getForFree.setOnClickListener {
                getForFree.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    dismiss()
                }
                getForFree.postDelayed({ getForFree.isClickable = true }, 500)
            }
        }
        // With three rewards, the children added are item, separator, item, separator, item. Each
        // pass looks up the flow layout again, and if it is missing, nothing is added.
        rewards?.forEachIndexed { index, reward ->
            requireView().findViewById<FlowLayout>(ViewIds.rewardsFlow)?.also { parent ->
                val inflater = LayoutInflater.from(view.context)
                val rewardView =
                    inflater.inflate(2131558700, parent, false)
                val image = rewardView.findViewById<ImageView>(ViewIds.iconImage)
                val title = rewardView.findViewById<TextView>(ViewIds.title)
                bindImageUrl(image).load(reward.imageUrl).into(image)
                title.text = reward.title
                // -2 is WRAP_CONTENT for both width and height.
                parent.addView(rewardView, ViewGroup.LayoutParams(-2, -2))
                // This compares against the last index, so no separator follows the final reward.
                if (rewards!!.size - 1 != index) {
                    // separator icon between two rewards
                    val separator = ImageView(view.context)
                    separator.setImageResource(2131231349)
                    // The separator is an 18dp square with an 8dp bottom margin.
                    val layoutParams = ViewGroup.MarginLayoutParams(dp(18f), dp(18f))
                    layoutParams.setMargins(0, 0, 0, dp(8f))
                    parent.addView(separator, layoutParams)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Success and Failure are checked separately. Any other Result type shows no toast, and
         * props are only refreshed on success.
         */
        suspend fun getNewbieGift(context: Context) {
            val response = safeRequest { token: String ->
                PlaygroundApi.fetchInstance().fetchNewbieGift(token)
            }
            if (response is Result.Success) {
                LoginManager.refreshProps()
                showToastRes(context, 2131886459)
            }
            if (response is Result.Failure) {
                showToastRes(context, 2131886458)
            }
        }
    }
}
