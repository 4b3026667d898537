/*
 * Fetches the day's tasks and, when any exist, opens a dialog listing them, then acts on the route
 * string the dialog reports back. The companion's showMissionDialog shows a loading dialog,
 * requests the list through safeApiCall, and then either shows a tip, reports the failure, or
 * navigates to "mission" with the list as an argument. The dialog reads that list from its
 * arguments, fills a horizontal list, and builds a summary from the first incomplete task and the
 * rewards already earned. Its close and bottom buttons pass the dialog to the navigation host.
 */
package app.home.mission.ui

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginManager
import app.message.util.reportFailure
import app.message.util.safeApiCall
import app.message.util.showFragment
import app.message.util.showTip
import app.message.util.startActivityClass
import app.navigation.NavigationHost
import app.navigation.dialog.BaseDialogFragment
import app.result.Result
import app.ui.dialog.LoadingDialog
import com.bumptech.glide.Glide
import com.garrerix.android.R
import com.garrerix.android.features.home.mission.MissionInfo
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MissionDialog : BaseDialogFragment() {

    companion object {

        /**
         * 请求每日任务数据，并根据结果决定是否显示弹窗。
         */
        suspend fun showMissionDialog(host: NavigationHost) {
            LoadingDialog.show(host)
            // safeApiCall supplies the session id; the lambda only builds the Call for it.
            val result = safeApiCall { sid: String ->
                MissionApi.get().listTasks(sid)
            }

            when (result) {
                is Result.Success -> {
                    val resp = result.value
                    // The loading dialog is dismissed on both branches before any tip, navigation
                    // or failure report.
                    LoadingDialog.dismiss(host)
                    val missions = resp.list
                    // A null or empty list shows a tip and opens no dialog.
                    if (missions.isNullOrEmpty()) {
                        showTip("您今天没有可做的任务哦")
                        return
                    }

                    delay(200L)
                    host.navigateWithCallback(
                        "mission",
                        mapOf("missions" to missions),
                    ) { route: String? ->
                        if (route != null) {
                            try {
                                if (route.startsWith("https://")) {
                                    // checkNotNull throws when no session id is held, and the
                                    // catch below then shows page404 instead.
                                    val sessionId = checkNotNull(LoginManager.sessionId)
                                    host.navigate(
                                        "web", mapOf("url" to route.replace("[sid]", sessionId), "debug" to false)
                                    )
                                } else if (route == "pop") {
                                    val current = host.current
                                    if (current != null) {
                                        host.startActivityClass(current::class.java)
                                    }
                                } else {
                                    host.showWithOptions(route)
                                }
                            } catch (e: Exception) {
                                host.showWithOptions("page404")
                            }
                        }
                    }
                }
                is Result.Failure -> {
                    LoadingDialog.dismiss(host)
                    result.failure.reportFailure()
                }
            }
        }
    }

    override val themeResId: Int = 2131951669

    override val layoutId: Int = 2131558483

    /**
     * Read lazily, so the arguments bundle is only read when first used in onViewCreated; the
     * missions getter asserts non-null, so a bundle without "missions" throws there.
     */
    private val missionList by lazy {
        requireArguments().getParcelableArrayList<MissionInfo>("missions")
    }

    private val missions: List<MissionInfo>
        get() = missionList!!

    private lateinit var adapter: MissionAdapter

    public override fun applyWindowLayout(window: Window) {
        super.applyWindowLayout(window)
        // Stretch the dialog window to full height
        window.attributes = window.attributes.apply {
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * 找到第一个未完成的任务
     */
    private fun findFirstIncomplete(missions: List<MissionInfo>): MissionInfo? {
        return missions.firstOrNull { !it.isComplete }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.close)?.also {
            it.setOnClickListener {
                // Clicks stay disabled for 500 ms so repeated taps do not launch the call twice.
                it.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    navigationHost.showFragment(this@MissionDialog)
                }
                it.postDelayed({
                    it.isClickable = true
                }, 500L)
            }
        }

        Glide.with(this).load(R.drawable.img_mission_red_package)
            .into(view.findViewById<ImageView>(R.id.missionBg))

        adapter = MissionAdapter()

        view.findViewById<RecyclerView>(R.id.missionRecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@MissionDialog.adapter

            // 添加条目装饰
            addItemDecoration(MissionIndicatorDecoration())

            // The list is set after the adapter is attached, and notifyDataSetChanged redraws
            // every item.
            this@MissionDialog.adapter.missions = missions
            this@MissionDialog.adapter.notifyDataSetChanged()
        }

        // info is null when every task is complete, and both the text and the button then show the
        // all-done message.
        val info = findFirstIncomplete(missions)
        view.findViewById<TextView>(R.id.missionDescContent).text =
            HtmlCompat.fromHtml(
                findFirstIncomplete(missions)?.let {
                    val nextReward =
                        it.rewardNum
                    // Only completed tasks count: completed rewards 10 and 20 with a first
                    // incomplete reward of 5 give "30 points earned" above "next task gives 5
                    // points", while a total of 0 shows only the next reward.
                    val completedReward = missions.filter { it.isComplete }.sumOf { it.rewardNum }
                    if (completedReward <= 0) {
                        "下个任务可得${nextReward}积分"
                    } else {
                        "恭喜获得<br><H2><font size=\"5\" color=\"red\">${completedReward}积分</font></H2><br>下个任务可得${nextReward}积分"
                    }
                } ?: "恭喜您，任务已全部完成", 63
            )

        view.findViewById<MaterialButton>(R.id.bottomBtn)
            .text = info?.btnText ?: "恭喜您，任务已全部完成"

        // 设置底部按钮点击事件（直接跳转）
        view.findViewById<MaterialButton>(R.id.bottomBtn)?.also {
            it.setOnClickListener {
                it.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // The route of the first incomplete task, or null when all are done, is passed
                    // to attachFragment.
                    navigationHost.attachFragment(this@MissionDialog, info?.jumpRouterInfo)
                }
                it.postDelayed({
                    it.isClickable = true
                }, 500L)
            }
        }
    }
}
