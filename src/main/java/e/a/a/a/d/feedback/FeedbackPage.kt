/*
 * Builds the feedback screen from reason chips, an image grid and a submit button. The chips come
 * from a string array, and the grid is fed by FeedbackViewModel's imageData. Adding or deleting
 * images changes the view model's images map, and refreshImages then posts a new list that the
 * observer redraws. Submit reads the last selected chip and the text, refuses while any image is
 * uploading or has failed, then calls savePressedCoroutine and finishes on success.
 */
package e.a.a.a.d.feedback

import app.util.AppUtils.showToastRes
import app.navigation.base.BaseFragment2
import app.result.Result
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.garrerix.android.R
import app.login.LoginManager
import app.discover.feeds.FeedPlaceholderModel
import app.discover.feeds.IdSource
import app.discover.feeds.ImageItem
import app.ui.dialog.LoadingDialog
import app.message.util.playCallNotice
import app.message.util.reportFailure
import app.message.util.showTip
import com.garrerix.android.features.me.gallery.GalleryImage
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.nex3z.flowlayout.FlowLayout
import app.message.util.failureResult
import app.util.dp
import com.tools.android.util.pickImages
import app.util.AppUtils.showToast
import app.im.client.SessionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 意见反馈页
 * */
class FeedbackPage : BaseFragment2() {
	override val layoutId: Int get() = R.layout.page_feedback
	private val viewModel: FeedbackViewModel by viewModels()
	/**
	 * Activity-scoped, unlike viewModel; only used as an argument to playCallNotice from the
	 * contact menu item.
	 */
	private val sharedViewModel: SessionViewModel by activityViewModels()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
			navigateBack()
		}

		view.findViewById<MaterialToolbar>(R.id.toolbar).setOnMenuItemClickListener { item ->
			when (item.itemId) {
				R.id.menuContact -> {
					launch {
						playCallNotice(navigationHost, sharedViewModel, LoginManager.sessionId)
					}
					true
				}
				else -> false
			}
		}

		//选择反馈的功能点
		val ctx = view.context
		ctx.run {
			// Cleared first so each view creation ends with exactly one chip per array entry
			// instead of appending to earlier ones.
			view.findViewById<FlowLayout>(R.id.flowReason).removeAllViews()
			val reasonText = ctx.resources.getStringArray(R.array.feedback_points)
			for (reason in reasonText) {
				val tv = TextView(this)
				val clickListener = ReasonClickListener(reason, this@FeedbackPage, this)
				val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(30))
				tv.layoutParams = lp

				tv.gravity = Gravity.CENTER
				tv.text = reason
				tv.textSize = 12f
				tv.setTextColor(ContextCompat.getColor(this, R.color.bg_eb))
				tv.setBackgroundResource(R.drawable.bg_360_gray)
				//选择事件
				tv.setOnClickListener(clickListener)

				view.findViewById<FlowLayout>(R.id.flowReason).addView(tv)
			}
		}
		//默认选中第一项
		view.findViewById<FlowLayout>(R.id.flowReason).getChildAt(0)?.performClick()

		// Each new list fully rebuilds the picture grid, including the initial list that holds
		// only the placeholder.
		viewModel.imageData.observe(viewLifecycleOwner) { imageList ->
			renderImages(imageList)
		}

		view.findViewById<MaterialButton>(R.id.submit)?.run {
			setOnClickListener {
				//防止重复点击
				isClickable = false
				viewLifecycleOwner.lifecycleScope.launch {
					val reason = view.findViewById<TextInputEditText>(R.id.editReason)
							.text?.trim().toString().replace("\n", "")
					val type = view.findViewById<FlowLayout>(R.id.flowReason)
							.children.filterIsInstance<TextView>().lastOrNull { it.isSelected }?.text?.toString() ?: ""
					if (type.isEmpty()) {
						showTip("请选择要反馈的功能点")
						return@launch
					}
					// Both result branches dismiss this dialog; the early return above happens
					// before it is shown.
					LoadingDialog.show(navigationHost)
					val result = viewModel.run {
						when {
							// Uploading is checked before errors, so a pending upload reports
							// first even if another image failed.
							images.filter { it.value.uploading }.isNotEmpty() -> {
								//还有正在上传图片
								failureResult("相片正在上传中...")
							}
							images.filter { it.value.error != null }.isNotEmpty() -> {
								//上传失败
								failureResult("图片上传失败")
							}
							else -> {
								//填充IDs
								val ids = viewModel.images.values.joinToString(",") { it.url.orEmpty() }
								savePressedCoroutine(type, reason, ids)
							}
						}
					}
					//显示提交反馈结果
					when (result) {
						is Result.Failure -> {
							LoadingDialog.dismiss(navigationHost)
							result.failure.reportFailure()
						}
						is Result.Success -> {
							LoadingDialog.dismiss(navigationHost)
							//成功
							delay(200)
							showToast(context, "感谢您的反馈")
							finish()
						}
					}
				}

				postDelayed({
					isClickable = true
				}, 500)
			}
		}
	}

	/**
	 * Clears pictureFlow and adds views in list order: a GalleryImage per ImageItem and a 96dp add
	 * tile for the placeholder.
	 */
	private fun renderImages(inputData: List<IdSource>) {
		//渲染选择好的图片
		requireView().findViewById<FlowLayout>(R.id.pictureFlow).removeAllViews()
		//选图片的按钮
		inputData.forEach { d ->
			when (d) {
				is ImageItem -> {
					requireView().findViewById<FlowLayout>(R.id.pictureFlow).apply {
						val v = GalleryImage(d, true, context).apply {
							// Deletion runs through confirmDeleteImage into deleteImage, which
							// triggers the redraw.
							onItemDelete = {
								confirmDeleteImage(it)
							}

							onItemPress = {
								openImagePicker()
							}
						}

						addView(v)
					}
				}
				is FeedPlaceholderModel -> {
					//渲染加号作用只是为了占位,不能编辑
					requireView().findViewById<FlowLayout>(R.id.pictureFlow).apply {
						val img = ImageView(this@FeedbackPage.context).apply {
							setBackgroundResource(R.drawable.bg_pad_6_gray)
							setImageResource(R.drawable.ic_add_24)
							val p = dp(30)
							setPadding(p, p, p, p)
							setOnClickListener {
								openImagePicker()
							}
						}

						addView(img, ViewGroup.LayoutParams(dp(96f), dp(96f)))
					}

				}
			}
		}
	}

	private fun openImagePicker() {
		pickImages(navigationHost, context, ImagePickCallback(this))
	}

	/**
	 * Removes the entry by _id and calls refreshImages; the observer then redraws the grid from
	 * the new imageData value.
	 */
	private fun deleteImage(imageData: ImageItem) {
		viewModel.run {
			images.remove(imageData._id)
			refreshImages()
		}
		showToastRes(context, R.string.deleted)
	}

	private fun confirmDeleteImage(imageData: ImageItem) {
		launch {
			deleteImage(imageData)
		}
	}
}
