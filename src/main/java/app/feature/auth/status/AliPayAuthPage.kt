/*
 * Lets the user submit two text fields for Alipay authentication and, once the request succeeds,
 * moves to the "authAuditing" page, titled with the Alipay auth string. A tap on authRightNow
 * reads both fields through getCachedView and checks that they are filled. It then calls
 * saveProfile, which sends them through AuthApi and either reports the failure or navigates. View
 * lookups are kept in one map that onDestroyView empties, so each new view hierarchy is looked up
 * afresh.
 */
package app.feature.auth.status

import app.result.Result
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.garrerix.android.R
import app.message.util.reportFailure
import app.message.util.safeRequest
import app.navigation.base.BaseFragment2
import app.util.AppUtils.showToast
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class AliPayAuthPage : BaseFragment2() {
    override val layoutId: Int get() = R.layout.fragment_alipay_auth_page

    /**
     * Created on the first lookup; maps layout ids to views found in the current fragment view.
     */
    private var cachedViewsForIdMap: HashMap<Int, View?>? = null

    /**
     * Returns null while the fragment has no view. A cached null counts as a miss, so an id that
     * was not found is searched again on every call.
     */
    private fun getCachedView(id: Int): View? {
        val cacheMap = cachedViewsForIdMap
        val cachedValue = if (cacheMap == null) {
            val newMap = HashMap<Int, View?>()
            cachedViewsForIdMap = newMap
            newMap
        } else {
            cacheMap
        }.get(id)
        if (cachedValue != null) {
            return cachedValue
        }
        val root = getView() ?: return null
        val view = root.findViewById<View>(id)
        cachedViewsForIdMap?.put(id, view)
        return view
    }

    /**
     * With debounce on, the button stays unclickable for interval ms after each tap, then a timer
     * re-enables it whether or not the submit has finished.
     */
    private class AliPayClickListener(
        private val view: View,
        private val debounce: Boolean,
        private val interval: Long,
        private val fragment: AliPayAuthPage
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (debounce) view.isClickable = false
            // Runs in the view lifecycle scope, so the submit is cancelled if the view is
            // destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                val person = fragment.getCachedView(R.id.accountEditText) as EditText?
                val inputName = person?.text?.toString()?.trim() ?: ""
                val idcount = fragment.getCachedView(R.id.realNameEditText) as EditText?
                val inputIdcount = idcount?.text?.toString()?.trim() ?: ""
                // Both texts are trimmed first, so a field holding only spaces counts as empty.
                if (inputName.isEmpty() || inputIdcount.isEmpty()) {
                    showToast(view.context, "请完善相关信息")
                } else {
                    fragment.saveProfile(inputName, inputIdcount)
                }
            }
            if (debounce) view.postDelayed({ view.isClickable = true }, interval)
        }
    }

    /**
     * The account field's text is sent as card_no and the real-name field's text as name; the
     * lambda's argument fills sid.
     */
    private suspend fun saveProfile(account: String, realName: String) {
        val response =
            safeRequest { AuthApi.getApi().submitAlipayAuth(it, realName, account) }
        if (response is Result.Failure) {
            response.error.reportFailure()
        }
        if (response is Result.Success) {
            navigationHost.navigate("authAuditing", mapOf("title" to getString(R.string.auth_alipay)))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getCachedView(R.id.toolbar) as MaterialToolbar).setNavigationOnClickListener {
            navigateHome()
        }

        (getCachedView(R.id.authRightNow) as MaterialButton?)?.let {
            it.setOnClickListener(
                AliPayClickListener(
                    it,
                    true,
                    500L,
                    this
                )
            )
        }

    }

    override fun clearViewCache() {
        cachedViewsForIdMap?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


}
