package app.videobg

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.navigation.NavigationHost
import app.navigation.base.BaseFragment2
import com.airbnb.epoxy.EpoxyRecyclerView
import com.garrerix.android.R
import com.garrerix.android.features.me.videobg.LocalVideoController
import com.google.android.material.appbar.MaterialToolbar
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The local video picker (route selectVideo; written from its callers): the device's mp4 videos within "max_size"
 * bytes and "max_duration" seconds (no limit when not given), newest first. A tap previews the video
 * (PreviewVideoLambda -> videoSelectPreview with confirm); a confirmed video closes the page with it as the result.
 */
class EditVideoBgOuterScope : BaseFragment2() {
    private val vm by viewModels<LocalVideoVM>()
    override val layoutId: Int get() = R.layout.page_select_video

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialToolbar>(R.id.toolBar).setNavigationOnClickListener { navigateBack() }
        val controller = LocalVideoController().also { it.onItemClick = PreviewVideoLambda(this) }
        view.findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(controller)
        val refresher = view.findViewById<SmartRefreshLayout>(R.id.refresher)
        vm.maxSize = arguments?.getLong("max_size", Long.MAX_VALUE) ?: Long.MAX_VALUE
        vm.maxDuration = arguments?.getLong("max_duration", Long.MAX_VALUE) ?: Long.MAX_VALUE
        vm.videos.observe(viewLifecycleOwner) {
            EmptyStateVisibilityLambda(it).invoke(refresher)
            controller.setData(it)
        }
        launch { vm.doLoad(requireContext()) }
    }

    companion object {
        @JvmStatic
        fun navigatorOf(scope: EditVideoBgOuterScope): NavigationHost = scope.navigationHost
    }
}
