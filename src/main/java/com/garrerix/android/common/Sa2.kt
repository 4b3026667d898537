/*
 * Reports the user page's call taps as tracking events, and passes through the layout config's
 * user-detail ad, its tada animation and its click handling.
 */
package com.garrerix.android.common

import android.view.View
import androidx.lifecycle.LiveData
import app.common.TTLayoutConfig
import app.navigation.NavigationHost
import app.route.action.NavigationController
import com.garrerix.android.core.AdsItem
import com.garrerix.android.features.home.MainActivity
import com.daimajia.androidanimations.library.YoYo
import pub.fury.stats.report.event.EventTracker

/** The user page's button events and its ad (the layout config's user-detail ad). */
object Sa2 {
    fun videoCall() = EventTracker.track("video_call")

    fun voiceCall() = EventTracker.track("voice_call")

    /**
     * Read from TTLayoutConfig on every access, not cached here.
     */
    val adsItem: LiveData<AdsItem?> get() = TTLayoutConfig.userDetailAd

    fun startAdAnimation(view: View): YoYo.YoYoString = TTLayoutConfig.playTada(view)

    /**
     * The activity passed is null unless the host is a NavigationController whose activity is a
     * MainActivity.
     */
    suspend fun onAdClick(host: NavigationHost, item: AdsItem) =
        TTLayoutConfig.onFabClick((host as? NavigationController)?.activity as? MainActivity, item.clickUrl)
}
