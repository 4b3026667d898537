/*
 * Shows an editor for emotion questions and answers in a pager. When the view is created, it sets
 * the toolbar title from the "title" argument, wires back navigation and the confirm item, then
 * fetches the question list. On success it builds the adapter, registers a page-change callback
 * and turns off swiping. Confirm launches saveAnswers.
 */
package app.profile.edit

import app.navigation.base.BaseFragment2
import app.result.Result
import com.garrerix.android.R
import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.MaterialToolbar

import app.api.ViewIds
import app.emotion.EmotionQaResp
import app.emotion.ProfileApi
import app.message.util.reportFailure


class EditEmotionQAPage : BaseFragment2() {
    override val layoutId: Int get() = 2131558535

    var viewCache: HashMap<Int, View?>? = null

    private val titleLazy by lazy { requireArguments().getString("title") ?: "" }

    /**
     * Kept so onDestroyView can unregister the same callback; it stays null if the question list
     * never loaded.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    lateinit var adapter: EmotionQaAdapter

    private fun setupViewPager(resp: EmotionQaResp) {
        val adapter = EmotionQaAdapter()
        adapter.listener = EmotionQaAdapterListener(this)
        this.adapter = adapter
        (findViewCached(ViewIds.contentViewPager) as ViewPager2).adapter = adapter
        // When the response has no data, the adapter keeps whatever data it started with.
        resp.data?.let { adapter.data = it }
        val callback = EmotionQaPageChangeCallback(this)
        pageChangeCallback = callback
        (findViewCached(ViewIds.contentViewPager) as ViewPager2).registerOnPageChangeCallback(callback)
        (findViewCached(ViewIds.contentViewPager) as ViewPager2).isUserInputEnabled = false
    }

    private fun onSaveClicked() {
        launch {
            saveAnswers()
        }
    }

    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!![id]
        // A null entry is looked up again on every call, so an id missing from the view is retried
        // rather than remembered.
        if (cached == null) {
            // Before the view exists or after it is gone there is nothing to search, and nothing
            // is cached.
            val root = view ?: return null
            cached = root.findViewById(id)
            viewCache!![id] = cached
        }
        return cached
    }

    override fun onDestroyView() {
        // Runs before super and before the cache is cleared, so the lookup still returns the pager
        // the callback was registered on.
        pageChangeCallback?.let {
            (findViewCached(ViewIds.contentViewPager) as ViewPager2?)?.unregisterOnPageChangeCallback(it)
        }
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findViewCached(ViewIds.toolbar) as MaterialToolbar).title = titleLazy
        (findCachedView(ViewIds.toolbar) as MaterialToolbar).setNavigationOnClickListener { back() }
        (findViewCached(ViewIds.toolbar) as MaterialToolbar).setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.confirm -> {
                    onSaveClicked()
                    true
                }

                else -> false
            }
        }

        launch {
            // 初始化ViewPager
            asyncCoroutine {
                // On failure the error is only reported, and the pager is left without an adapter.
                ProfileApi.fetchInstance().getLoveQuestionList(it)
            }.let { result ->
                when (result) {
                    is Result.Success -> {
                        setupViewPager(result.data)
                    }

                    is Result.Failure -> result.failure.reportFailure()
                }
            }
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    // The members this page's parts call it by.
    fun back() = navigateBack()

    /**
     * coroutineScope returns only after SaveEmotionQaCoroutine and any children it starts in that
     * scope have finished.
     */
    suspend fun saveAnswers() = kotlinx.coroutines.coroutineScope { SaveEmotionQaCoroutine(this@EditEmotionQAPage)(this) }

    /** The answers are saved: the editor closes and tells its opener. */
    fun onSaved() = navigationHost.attachFragment(this, true)
}
