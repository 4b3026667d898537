/*
 * Shows the user's level page. onCreate starts loading the level data once for each fragment
 * instance. onViewCreated wires the toolbar and the list, then observes the view model's pageData,
 * so each value runs bind. A value already held is also delivered when the view is recreated. bind
 * fills the level text, progress bar and remaining-experience text, and hands the experience
 * methods to the inner adapter, which binds one row per method.
 */
package e.a.a.a.d.level

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.base.BaseFragment2
import app.util.AppUtils
import com.garrerix.android.R
import com.garrerix.android.features.me.level.ExperienceGetMethod
import com.garrerix.android.features.me.level.LevelPageModal
import com.google.android.material.appbar.MaterialToolbar

/** Route myLevel: the own grow level, the way to the next one, and how to get more experience. */
class MyLevelPage : BaseFragment2() {

    override val layoutId: Int get() = R.layout.page_my_level

    private val viewModel by viewModels<LevelPageViewModel>()

    private val methods = MethodAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts here rather than in onViewCreated, so a view recreated from the back
        // stack shows the value pageData already holds instead of starting another load.
        launch { viewModel.loadLevelPage() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.toolbar) as MaterialToolbar).setNavigationOnClickListener { navigateBack() }
        (findCachedView(R.id.methodsRecyclerView) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = methods
        }
        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, so bind
        // never touches views of a destroyed layout.
        viewModel.pageData.observe(viewLifecycleOwner) { bind(it) }
    }

    private fun bind(data: LevelPageModal) {
        (findCachedView(R.id.currentLevel) as TextView).text = getString(R.string.me_level_value, data.currentLevel)
        (findCachedView(R.id.horizontalProgressBar) as ProgressBar).apply {
            // coerceAtLeast(1) keeps max positive, and progress is then capped at it. For example,
            // levelExperience 0 and currentExperience 5 give max 1 and progress 1. The remaining
            // text below is clamped the same way: 100 and 30 show 70, while 100 and 120 show 0.
            max = data.levelExperience.coerceAtLeast(1)
            progress = data.currentExperience.coerceAtMost(max)
        }
        (findCachedView(R.id.behindNextLevel) as TextView).text = getString(
            R.string.me_level_behind_next, (data.levelExperience - data.currentExperience).coerceAtLeast(0), data.nextLevel
        )
        (findCachedView(R.id.unlockLevelText) as TextView).text = data.nextLevelUnlock
        // A null list from the server becomes empty, which clears the rows left from an earlier
        // value.
        methods.items = data.howToGetMoreExperience.orEmpty()
    }

    private inner class MethodAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ExperienceGetMethod> = emptyList()
            set(value) {
                field = value
                // Every assignment redraws the whole list, even when the new list equals the old
                // one.
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_level_method, parent, false)) {}

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val method = items[position]
            val v = holder.itemView
            AppUtils.getGlideRequestManager(v).load(method.iconUrl).into(v.findViewById<ImageView>(R.id.iconImage))
            v.findViewById<TextView>(R.id.titleText).text = method.title
            v.findViewById<TextView>(R.id.subTitle).text = method.subTitle
            v.findViewById<Button>(R.id.button).apply {
                text = method.btnText
                // The button is hidden when there is no path, but its click listener is still set.
                visibility = if (method.btnPath.isNullOrEmpty()) View.GONE else View.VISIBLE
                setOnClickListener { launch { openExperienceMethod(method) } }
            }
        }
    }
}
