/*
 * Player callback for a CallFragment. When the video is prepared, it logs if DebugFlags.enabled is
 * set, marks host.videoPlaying true, and mutes playback on the shared GSYVideoManager instance. If
 * muting throws, a launched task reports the prepare error with the url.
 */
package app.call

import app.debug.DebugFlags
import android.util.Log
import app.message.util.launchTask
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.GSYVideoManager

class VideoPreparedListener(private val host: CallFragment) : GSYSampleCallBack() {
    override fun onPrepared(s: String?, vararg objects: Any) {
        val TAG = host.logTag
        if (DebugFlags.enabled) {
            Log.d(TAG, "video onPrepared")
        }
        // Set before muting, so the flag stays true even when the mute step fails.
        host.videoPlaying.set(true)
        try {
            objects.copyOf()
            val instance = GSYVideoManager.instance()
            instance.setNeedMute(true)
        } catch (e: Exception) {
            // Report the failed prepare together with the video url
            host.launchTask {
                PrepErrorReporter(s)
            }
        }
    }
}
