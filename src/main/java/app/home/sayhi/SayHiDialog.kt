/*
 * Shows a dialog listing the users passed in the "users" argument, and offers companion helpers
 * that fetch recommended users and send greetings through SayHiApi. onViewCreated builds one
 * RecommendUserInfoView per user, with avatar, green dot and name, and adds it to the flow layout.
 * The confirm and close buttons both just dismiss the dialog. View lookups go through a
 * per-fragment id cache, which onDestroyView clears. Each companion helper wraps its call in
 * safeRequest, which supplies the sid, and prints failures to standard output.
 */
package app.home.sayhi

import app.navigation.dialog.BaseDialogFragment
import app.result.Result
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garrerix.android.R
import app.api.ViewIds
import app.home.PlaygroundUtils
import app.home.UidPutLambda
import com.bumptech.glide.RequestBuilder as GlideRequest
import app.message.util.createCoroutineScope
import app.message.util.safeRequest
import app.message.util.launchCoroutine
import app.util.dp
import app.util.AppUtils.getGlideRequestManager
import pub.fury.stats.report.event.EventTracker
import com.garrerix.android.widget.RecommendUserInfoView
import com.nex3z.flowlayout.FlowLayout
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import kotlinx.coroutines.Dispatchers
import pub.fury.im.features.user.UserInfo

class SayHiDialog : BaseDialogFragment() {
    override val themeResId = R.style.XD_AppTheme_Activity

    override val layoutId = R.layout.dialog_fragment_say_hi

    /**
     * Read once on first access. It is null when the "users" key is absent, and then no user views
     * are added.
     */
    private val users by lazy {
        requireArguments().getParcelableArrayList<UserInfo>("users")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped entirely while the fragment has no context.
        context?.also { ctx ->
            users?.forEach { user ->
                val userView = RecommendUserInfoView(ctx, null)
                userView.findCachedView<ImageView>(ViewIds.avatar).also { iv ->
                    val request = getGlideRequestManager(iv).asDrawable()
                    request.load(user.avatar)
                    (request as GlideRequest<*>).transform(CenterCrop(), RoundedCorners(dp(8))).into(iv)
                }
                userView.findCachedView<ImageView>(ViewIds.dot).also { iv ->
                    iv.setImageResource(R.drawable.shape_dot_green)
                }
                userView.findCachedView<TextView>(ViewIds.username).also { tv ->
                    tv.text = user.displayName()
                }
                (findCachedView(ViewIds.imagesFlow) as FlowLayout?)?.also { fl ->
                    fl.addView(userView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        }
        (findCachedView(ViewIds.confirm) as LinearLayout?)?.also { btn ->
            btn.setOnClickListener {
                // Ignore repeated taps until the delay below has passed
                btn.isClickable = false
                // Dismissal runs in a new main-thread scope. The button becomes clickable again
                // 500 ms later through a delayed post on the button itself.
                createCoroutineScope(Dispatchers.Main).launchCoroutine {
                    dismiss()
                }
                btn.postDelayed({ btn.isClickable = true }, 500L)
            }
        }
        (findCachedView(ViewIds.close) as ImageView?)?.also { btn ->
            btn.setOnClickListener {
                // Ignore repeated taps until the delay below has passed
                btn.isClickable = false
                // Same tap guard and dismissal as the confirm button.
                createCoroutineScope(Dispatchers.Main).launchCoroutine {
                    dismiss()
                }
                btn.postDelayed({ btn.isClickable = true }, 500L)
            }
        }
    }

    // Caches view lookups by id; cleared when the view is destroyed
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Returns null, caching nothing, while the fragment has no view. A null result from
     * findViewById is stored, but a null entry reads as a miss, so that id is searched again on
     * the next call.
     */
    override fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap<Int, View>()
        var view = viewCache!![id]
        if (view == null) {
            view = getView() ?: return null
            view = view.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun clearFindViewByIdCache() {
        viewCache?.clear()
    }

    /**
     * Clearing here stops views from a destroyed hierarchy from being returned after the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

    companion object {
        /**
         * Always requests page 1. It returns the users list from the result's getOrNull value, and
         * prints any failure.
         */
        suspend fun getSayHiUsers(latitude: String, longitude: String): List<UserInfo>? {
            val requestResult = safeRequest { sid ->
                return@safeRequest SayHiApi.get().recommendUsers(sid = sid, page = 1, latitude = latitude, longitude = longitude)
            }
            if (requestResult is Result.Failure) {
                println("recommendUsers failed : ${requestResult.error}")
            }
            return requestResult.getOrNull()?.users
        }

        /** Greets one user ([nickname] names it in the log) from where PlaygroundUtils last found the device. */
        suspend fun sayHiTo(nickname: String, uid: Long) {
            // Takes its coordinates from PlaygroundUtils rather than from parameters, and uses the
            // same source key as the batch helper. A failure is only printed.
            val result = safeRequest { sid ->
                SayHiApi.get().sayHi(
                    sid = sid, uids = uid.toString(), latitude = PlaygroundUtils.latitude,
                    longitude = PlaygroundUtils.longitude, source = SourceKeys.BATCH_SAYHI.source
                )
            }
            if (result is Result.Failure) println("sayHi $nickname failed : ${result.error}")
        }

        suspend fun sayHiToUsers(users: List<UserInfo>?, latitude: String, longitude: String) {
            // A null or empty list sends the literal "all" in place of ids. For example, users
            // with uids 12 and 34 give "12,34".
            val uids = if (users.isNullOrEmpty()) "all" else users.map { it.uid }.joinToString(",")
            val requestResult = safeRequest { sid ->
                return@safeRequest SayHiApi.get().sayHi(
                    sid = sid,
                    uids = uids,
                    latitude = latitude,
                    longitude = longitude,
                    source = SourceKeys.BATCH_SAYHI.source
                )
            }
            if (requestResult is Result.Failure) {
                println("sendHiMsg failed : ${requestResult.error}")
            }
            // Only a success is tracked, under the "recommend" event, using the same uid string
            // that was sent, which may be "all".
            if (requestResult is Result.Success) {
                println("sendHiMsg success")
                EventTracker.track("recommend", UidPutLambda(uids))
            }
        }
    }
}
