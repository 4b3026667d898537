/*
 * Starts the radar rotation and makes sure one radar job is running on the page. That job drives
 * the random-user container from the view model's queue. Nothing happens if the page is not
 * visible. While the page is hidden, the supplier given to the container returns null; otherwise
 * it returns the next user from getListHeaderData.
 */
package app.voice.match

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.util.Log
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.garrerix.android.R
import app.api.ViewIds
import com.garrerix.android.widget.RadarView
import com.garrerix.android.widget.VoiceMatchUserContainer
import kotlinx.coroutines.launch

class RadarStarter(private val page: VoiceMatchPage) : suspend CoroutineScope.() -> Unit {
    constructor(page: VoiceMatchPage, completion: Continuation<*>?) : this(page)

    override suspend fun invoke(scope: CoroutineScope) = start()


    suspend fun start() {
        if (!page.isVisible) {
            Log.v("NEARBY", "page not visible, abort flow")
            return
        }
        val animation = page.view?.findViewById<RadarView?>(ViewIds.radarView)
        // A linear interpolator keeps the rotation at a constant speed.
        animation?.startAnimation(AnimationUtils.loadAnimation(page.requireContext(), R.anim.rotate_center).apply {
            interpolator = LinearInterpolator()
        })
        // A null job gives isCompleted null, which is not false, so a new job starts. A completed
        // job also gives true. A job that is cancelling counts as cancelled and is replaced. Only
        // a job that is still running is kept.
        if (page.radarJob?.isCompleted != false || page.radarJob!!.isCancelled) {
            page.radarJob = page.launch {
                page.view?.findViewById<VoiceMatchUserContainer?>(ViewIds.randomContainer)?.start {
                    if (!page.isVisible) {
                        Log.v("NEARBY", "page not visible, produce empty data")
                        null
                    } else {
                        page.viewModel.getListHeaderData()
                    }
                }
            }
        }
    }
}
