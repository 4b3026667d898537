package app.main.client.feature.profile.videobg

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.VideoView
import app.navigation.base.BaseFragment2
import com.garrerix.android.R

/**
 * The video preview (route videoSelectPreview; written from its callers): plays "uri" (a content uri) or "url" (a
 * path or an address) in a loop. With "confirm" true its button closes the page with true (the picker takes the video).
 */
class VideoSelectPreviewPage : BaseFragment2() {
    override val layoutId: Int get() = R.layout.page_video_select_preview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val video = view.findViewById<VideoView>(R.id.videoView)
        args.getParcelable<Uri>("uri")?.let { video.setVideoURI(it) } ?: video.setVideoPath(args.getString("url"))
        video.setOnPreparedListener { it.isLooping = true; video.start() }
        view.findViewById<Button>(R.id.confirm).also {
            it.visibility = if (args.getBoolean("confirm")) View.VISIBLE else View.GONE
            it.setOnClickListener { navigationHost.attachFragment(this, true) }
        }
    }
}
