/*
 * Shows a feed image gallery page whose contact and thumb-up controls are set up from its launch
 * arguments. onViewCreated reads userId, canStartChat, feedId, alreadyThumbUp and thumbCount to
 * decide which buttons show, and attaches click listeners that call back into the page. Views are
 * found through findCachedView, which keeps findViewById results until the view is destroyed.
 * doThumbUpOrNot sends a like or unlike request for the feed, and bindData hands the page and
 * statusPair to the navigation host.
 */
package app.discover.feeds

import app.message.util.safeRequest
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import app.api.ViewIds
import app.common.TextFormatUtils
import app.gallery.GalleryFragment
import app.resource.ViewUtils
import app.result.Result
import com.google.android.material.button.MaterialButton

@kotlinx.android.extensions.ContainerOptions(kotlinx.android.extensions.CacheImplementation.NO_CACHE)
class FeedImageGalleryPage : GalleryFragment() {
    override val layoutId = 2131558882

    /**
     * A missing argument reads as 0, which onViewCreated treats as no user, so it hides the
     * contact buttons.
     */
    internal val userId by lazy {
        requireArguments().getLong("userId", 0)
    }

    internal val thumbCount by lazy {
        requireArguments().getLong("thumbCount", 0)
    }

    /**
     * A value of 0 or less hides the thumb-up button.
     */
    private val feedId by lazy {
        requireArguments().getLong("feed_id", 0)
    }

    internal val alreadyThumbUp by lazy {
        requireArguments().getBoolean("already_thumb_up", false)
    }

    val canStartChat by lazy {
        requireArguments().getBoolean("can_start_chat", false)
    }

    /**
     * Set from alreadyThumbUp in onViewCreated, so this initial value only holds before the view
     * is created.
     */
    var thumbedUp = false
    /**
     * Passed unchanged to the navigation host by bindData.
     */
    var statusPair: Pair<Boolean, Boolean>? = null

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Creates the map on first use. A miss falls back to findViewById on the root and stores the
     * result. A stored null is looked up again on the next call. Before the view exists, the
     * method returns null without caching anything.
     */
    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val root = this.view ?: return null
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun setupCloseButton() {
        val closeBtn = findCachedView(ViewIds.close) as ImageView?
        if (closeBtn != null) {
            // Close taps are disabled for 500 ms, and each tap rebinds the page through bindData.
            closeBtn.setOnClickListener(DebouncedClickListener(closeBtn, true, closeBtn, 500L, this))
        }
    }

    /**
     * Picks likeFeed when up is true and unlikeFeed otherwise, both for this page's feedId,
     * wrapped by safeRequest.
     */
    suspend fun doThumbUpOrNot(up: Boolean): Result<Any> {
        return if (up) safeRequest {
            FeedApi.getApi().likeFeed(it, feedId)
        } else safeRequest {
            FeedApi.getApi().unlikeFeed(it, feedId)
        }
    }

    /**
     * Called from DebouncedClickListener on the main dispatcher.
     */
    fun bindData() {
        navigationHost.attachFragment(this, statusPair)
    }

    // Hides the say-hi button and shows the chat button.
    fun updateChatButtons() {
        // Lookups are null-checked, so a layout without either button is skipped.
        val sayHiBtn = findCachedView(ViewIds.sayhiBtn) as MaterialButton?
        sayHiBtn?.let {
            ViewUtils.setVisible(sayHiBtn, false)
        }

        val chatBtn = findCachedView(ViewIds.chatBtn) as MaterialButton?
        chatBtn?.let {
            ViewUtils.setVisible(chatBtn, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        thumbedUp = alreadyThumbUp

        // -- contact

        if (userId <= 0) {
            (findCachedView(ViewIds.actionBtnContainer) as FrameLayout).visibility = View.GONE
        } else {
            (findCachedView(ViewIds.actionBtnContainer) as FrameLayout).visibility = View.VISIBLE

            (findCachedView(ViewIds.sayhiBtn) as MaterialButton).apply {
                // Exactly one of say-hi and chat is visible: chat when canStartChat is true,
                // say-hi otherwise.
                visibility = if (!canStartChat) View.VISIBLE else View.GONE
                setOnClickListener(SayHiClickListener(this, true, this, 500, this@FeedImageGalleryPage))
            }

            (findCachedView(ViewIds.chatBtn) as MaterialButton).apply {
                visibility = if (canStartChat) View.VISIBLE else View.GONE
                setOnClickListener(ChatClickListener(this, true, this, 500, this@FeedImageGalleryPage))
            }
        }

        // -- endregion

        // -- thumb up

        if (feedId <= 0) {
            (findCachedView(ViewIds.thumbUpBtn) as MaterialButton).visibility = View.GONE
        } else {
            (findCachedView(ViewIds.thumbUpBtn) as MaterialButton).apply {
                visibility = View.VISIBLE
                // The icon follows the alreadyThumbUp argument, not the current thumbedUp state.
                icon = ResourcesCompat.getDrawable(
                    this@FeedImageGalleryPage.resources,
                    if (alreadyThumbUp) 2131231611 else 2131231612,
                    null
                )
                // The shown count comes from the thumbCount argument.
                text = TextFormatUtils.INSTANCE.formatCountShort(thumbCount)
                setOnClickListener(GalleryThumbUpClickListener(this, true, this, 500, this@FeedImageGalleryPage))
            }
        }

        // -- endregion
    }

    /** Runs [block] bound to the page's view (LocationHandler's say-hi). */
    fun runCoroutine(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) = launch(block)

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops views of a destroyed hierarchy from being returned after the view is
        // recreated.
        clearViewCache()
    }

}
