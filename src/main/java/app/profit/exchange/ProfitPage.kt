/*
 * Shows the user's remaining points and money from an activity-scoped UserViewModel, and puts
 * verification checks in front of the points-exchange and withdraw actions. Profit data is
 * requested once in onCreate and shown by an observer set up in onViewCreated. A separate refresh
 * decides whether the action buttons get click listeners at all. Each check reads the cached auth
 * status, shows a ConfirmDialog for unsubmitted, rejected or pending states, and runs its callback
 * only when none of those apply; withdraw chains the real-name check, then the Alipay check.
 */
package app.profit.exchange

import app.navigation.base.BaseFragment2
import app.result.Result
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import com.garrerix.android.R
import app.common.TextFormatUtils
import app.message.util.reportFailure
import app.profile.edit.UserViewModel
import app.ui.dialog.ConfirmDialog
import kotlinx.android.synthetic.main.user_page_profit.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ProfitPage : BaseFragment2() {

    override val layoutId: Int = R.layout.user_page_profit

    /**
     * Scoped to the activity, so profit and auth state are shared with other fragments hosted by
     * the same activity.
     */
    private val viewModel: UserViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not again when only the view is recreated; the observer
        // registered in onViewCreated picks up the result.
        viewModel.refreshProfitData()
    }

    private fun reportIntegralQa() {
        navigationHost.navigate("integralQA")
    }

    /**
     * Returns without calling onPassed when the auth status or its Alipay part has not loaded, so
     * the tapped action then does nothing. Unsubmitted or rejected offers a dialog that can lead
     * to the aliPayAuth route, while pending only shows an informational dialog.
     */
    suspend fun checkAliPayAuthStatus(onPassed: (() -> Unit)?) {
        val businessMgr = viewModel.authStatus.value ?: return
        val alipayAuthMgr = businessMgr.alipayAuth ?: return
        if (alipayAuthMgr.isRejected || alipayAuthMgr.isUnsubmitted) {
            val confirmResult = ConfirmDialog.showDialog(
                message = "请先绑定支付宝哦~",
                cancelable = true,
                cancelOnTouchOutside = false,
                delayEnableConfirm = true,
                showCloseButton = false,
                confirmText = "立即绑定",
                cancelText = "取消",
                activity = requireBaseActivity()
            )
            // A null result, such as a dismissed dialog, counts as not confirmed.
            if (confirmResult == true) {
                navigationHost.navigate("aliPayAuth")
            }
        } else if (alipayAuthMgr.isPending) {
            ConfirmDialog.showDialog(
                message = "您的支付宝认证还在审核中,请稍后再试",
                cancelable = true,
                confirmText = "确定",
                cancelText = "取消",
                activity = requireBaseActivity()
            )
        } else {
            onPassed?.invoke()
        }
    }

    /**
     * Same decision flow as checkAliPayAuthStatus, applied to the real-name part of the auth
     * status and leading to the realNameAuth route.
     */
    suspend fun checkRealNameAuthStatus(onPassed: (() -> Unit)?) {
        val businessMgr = viewModel.authStatus.value ?: return
        val realNameAuthMgr = businessMgr.nameAuth ?: return
        if (realNameAuthMgr.isUnsubmitted || realNameAuthMgr.isRejected) {
            val confirmResult = ConfirmDialog.showDialog(
                message = "请先完成实名认证哦~",
                cancelable = true,
                cancelOnTouchOutside = false,
                delayEnableConfirm = true,
                showCloseButton = false,
                confirmText = "立即实名认证",
                cancelText = "取消",
                activity = requireBaseActivity()
            )
            if (confirmResult == true) {
                navigationHost.navigate("realNameAuth")
            }
        } else if (realNameAuthMgr.isPending) {
            ConfirmDialog.showDialog(
                message = "您的实名认证还在审核中,请稍后再试",
                cancelable = true,
                confirmText = "确定",
                cancelText = "取消",
                activity = requireBaseActivity()
            )
        } else {
            onPassed?.invoke()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener {
            navigateBack()
        }

        viewModel.profitInfo.observe(viewLifecycleOwner) {
            // A null profit info shows zero values rather than blank text.
            integralLeftTextView.text = it?.integral?.toString() ?: "0"
            moneyLeftTextView.text = it?.money ?: "0.00"
        }

        val text = getString(2131886150)
        val qaText = getString(R.string.integral_question)
        // The span covers the question text inside the tip, and tapping it opens the integral QA
        // page.
        val startIndex = text.indexOf(qaText)
        integral_tips.apply {
            linksClickable = true
            // LinkMovementMethod is what lets the clickable span receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            this.text =
                TextFormatUtils.buildColorSpan(text, startIndex, startIndex + qaText.length) {
                    reportIntegralQa()
                }
        }

        launch {
            val result = viewModel.refreshAsync()
            // Listeners are attached only after a successful refresh, so both buttons stay inert
            // when it returns a failure.
            if (result is Result.Success) {
                exchangeIntegralBtn?.setOnClickListener {
                    // Ignore further taps until the delay has passed
                    it.isClickable = false
                    this@ProfitPage.launch {
                        checkRealNameAuthStatus {
                            navigationHost.navigate("integral")
                        }
                    }
                    // Re-enabled 500 ms after the tap whether or not the checks and their dialogs
                    // have finished.
                    it.postDelayed({ it.isClickable = true }, 500)
                }
                withdraw?.setOnClickListener {
                    it.isClickable = false
                    this@ProfitPage.launch {
                        checkRealNameAuthStatus {
                            // onPassed is a plain non-suspending lambda, so the suspending Alipay
                            // check has to run in a new child coroutine.
                            launch {
                                checkAliPayAuthStatus {
                                    navigationHost.navigate("withdraw")
                                }
                            }
                        }
                    }
                    it.postDelayed({ it.isClickable = true }, 500)
                }
            }
            if (result is Result.Failure) {
                result.failure.reportFailure()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
