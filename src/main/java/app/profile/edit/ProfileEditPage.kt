/*
 * Edits the user's own profile with two view models: a page-scoped ProfileEditViewModel holding
 * the editable profile, tags, hobbies, emotion Q&A, settings, voice slogan and audit state, and
 * the activity-shared UserViewModel that carries the auth status. onCreate starts the profile load
 * and marks the page loaded once it finishes. onViewCreated wires each row to a listener class
 * that receives the page, and observes every LiveData to rebind its own section. Saving, avatar
 * and real-person photo uploads, and the friend-condition switch all run as coroutines started
 * with launch. The two classes at the end carry the slogan row's round trip: open the editor, save
 * the result, reload.
 */
package app.profile.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.common.CameraPermissionHelper
import app.discover.feeds.ImageItem
import app.emotion.ProfileApi
import app.feature.auth.status.AuthApi
import app.message.util.reportFailure
import app.message.util.safeRequest
import app.message.util.uploadFile
import app.navigation.NavigationHost
import app.navigation.base.BaseFragment2
import app.party.model.AvatarTab
import app.ui.dialog.LoadingDialog
import app.util.AppUtils
import com.garrerix.android.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import pub.fury.im.features.user.Hobby
import pub.fury.im.features.user.UserInfoRich

/**
 * Route profile: the own profile editor. Its rows open the editors (nickname, pickers, occupation, tags, hobbies,
 * emotion Q&A, slogan, voice signature, video background, album); the avatar and the real-person photo are picked and
 * uploaded here; the friend-finding switch saves at once; the toolbar's save sends the edited profile (updateProfile).
 */
class ProfileEditPage : BaseFragment2() {

    override val layoutId: Int get() = R.layout.page_profile_edit

    /**
     * Scoped to this fragment, so the edited profile lives only as long as the page.
     */
    private val editModel by viewModels<ProfileEditViewModel>()

    /**
     * Scoped to the activity, so a refresh here also updates other pages reading the same
     * UserViewModel.
     */
    private val userModel by activityViewModels<UserViewModel>()

    /** Set once a row opened an editor: the profile shown differs from the saved one. */
    @JvmField
    var hasUnsavedChanges = false

    /** Set once the profile has been loaded (a picked avatar is uploaded only then). */
    @JvmField
    var loaded = false

    /** Shows a picked avatar before the profile has loaded. */
    val titleLazy: Lazy<AvatarPreview> = lazy { AvatarPreview() }

    /** Takes the real-person photo with the camera. */
    val easyPhotoUtils: PhotoUtils by lazy { PhotoUtils() }

    /**
     * Lazy because requireActivity needs the fragment to be attached; the helper is built the
     * first time a permission or camera result arrives or the camera opens.
     */
    private val cameraHelper by lazy { CameraPermissionHelper(requireActivity(), this, null) }

    val uiHost: NavigationHost get() = navigationHost

    /**
     * Without this JvmName, the property getter would clash on the JVM with getProfileViewModel()
     * below.
     */
    val profileViewModel: ProfileEditViewModel
        @JvmName("profileViewModelValue") get() = editModel

    /**
     * Given a distinct JVM getter name, like profileViewModel above.
     */
    val meViewModel: UserViewModel
        @JvmName("meViewModelValue") get() = userModel

    /**
     * These functions return the same two view models and navigation host as the properties, under
     * further names for callers.
     */
    fun getProfileViewModel(): ProfileEditViewModel = editModel

    fun getEditViewModel(): UserViewModel = userModel

    fun getDialogOwner(): NavigationHost = navigationHost

    fun getHostDelegate(): NavigationHost = navigationHost

    fun pickerHost(): NavigationHost = navigationHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // loaded turns true only after ProfileInitCoroutine returns, so it stays false while the
        // load is still running.
        launch {
            ProfileInitCoroutine(editModel)()
            loaded = true
        }
        // Not awaited; it runs alongside the profile load.
        userModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is not nullable, so the layout must contain this toolbar.
        val toolbar = findCachedView(R.id.toolbar) as MaterialToolbar
        toolbar.setNavigationOnClickListener { navigateBack() }
        toolbar.setOnMenuItemClickListener {
            // Returning false for other items leaves them unconsumed.
            if (it.itemId != R.id.menu_save) return@setOnMenuItemClickListener false
            // The save runs in the background; the menu tap returns true at once, before saving
            // finishes.
            launch { ProfileSaveCoroutine(this@ProfileEditPage).saveProfile() }
            true
        }
        initBasicInfoClick()
        editModel.userInfo.observe(viewLifecycleOwner) { rich -> if (rich != null) bindUserInfo(rich) }
        // Every new tag list is passed to UpdateTagsFlowCoroutine, which draws the tags.
        editModel.tagsLiveData.observe(viewLifecycleOwner) { tags -> UpdateTagsFlowCoroutine(this, tags, null).invokeSuspend(Unit) }
        editModel.hobbiesLiveData.observe(viewLifecycleOwner) { hobbies -> bindHobbies(hobbies.orEmpty()) }
        // A null or empty Q&A list shows "not completed"; any answer list shows "completed".
        editModel.emotionalQaLiveData.observe(viewLifecycleOwner) { qa ->
            (findCachedView(R.id.emotionalQAStatus) as TextView?)?.setText(
                if (qa.isNullOrEmpty()) R.string.me_profile_not_completed else R.string.me_profile_completed
            )
        }
        editModel.settingLiveData.observe(viewLifecycleOwner) { setting ->
            (findCachedView(R.id.friendConditionSwitch) as SwitchMaterial?)?.let {
                // The listener is removed before setting the checked state so this programmatic
                // change does not reach PrivacyToggleListener, which saves. It is reattached
                // afterwards: a loaded true checks the switch without a save.
                it.setOnCheckedChangeListener(null)
                it.isChecked = setting?.matchLocalEnabled ?: false
                it.setOnCheckedChangeListener(PrivacyToggleListener(this))
            }
        }
        // bindVoiceSign reads both the voice and the auth values, so a change in either redraws
        // the section with the latest of both.
        editModel.voiceSloganLiveData.observe(viewLifecycleOwner) { bindVoiceSign() }
        editModel.authLiveData.observe(viewLifecycleOwner) { bindVoiceSign() }
    }

    private fun initBasicInfoClick() {
        // This helper skips any row missing from the layout and builds its listener from the row
        // view.
        fun row(id: Int, listener: (View) -> View.OnClickListener) {
            findCachedView(id)?.let { it.setOnClickListener(listener(it)) }
        }
        row(R.id.nicknameContainer) { NicknameEditClickListener(it, true, it, 500L, this) }
        row(R.id.ageContainer) { BasicInfoClickListener(it, true, it, 500L, this) }
        row(R.id.heightContainer) { ProfileEditHeightClickListener(it, true, it, 500L, this) }
        row(R.id.weightContainer) { ProfileEditWeightClickListener(it, true, it, 500L, this) }
        row(R.id.occupationContainer) { OccupationClickListener(it, true, it, 500L, this) }
        row(R.id.educationContainer) { EducationClickListener(it, true, it, 500L, this) }
        row(R.id.annualIncomeContainer) { AnnualIncomeClickListener(it, true, it, 500L, this) }
        row(R.id.astrologyContainer) { AstrologyClickListener(it, true, it, 500L, this) }
        row(R.id.relationshipContainer) { RelationshipClickListener(it, true, it, 500L, this) }
        row(R.id.emotionalQAContainer) { ProfileEditClickListener(it, true, it, 500L, this) }
        row(R.id.tagsContainer) { TagsFlowClickListener(it, true, it, 500L, this) }
        row(R.id.authContainer) { AuthClickListener(it, true, it, 500L, this) }
        // These three rows take listeners without the debounce arguments the other rows get.
        row(R.id.photoContainer) { ItemClickListener(this) }
        row(R.id.personalSign) { SloganRowClickListener(this) }
        row(R.id.avatarContainer) { View.OnClickListener { pickAvatar() } }
    }

    private fun bindUserInfo(rich: UserInfoRich) {
        fun text(id: Int, value: String?) {
            (findCachedView(id) as TextView?)?.text = if (value.isNullOrEmpty()) getString(R.string.me_profile_unset) else value
        }
        text(R.id.nicknameTextView, rich.nickname)
        // An age of 0 or below is passed as null, so the row shows the unset text.
        text(R.id.ageTextView, if (rich.age > 0) "${rich.age}岁" else null)
        text(R.id.heightTextView, rich.height)
        text(R.id.weightTextView, rich.weight)
        text(R.id.regionStr, rich.region)
        text(R.id.occupationTextView, rich.occupation)
        text(R.id.educationTextView, rich.education)
        text(R.id.annualIncomeTextView, rich.annualIncome)
        text(R.id.astrologyTextView, rich.astrology)
        text(R.id.relationshipTextView, rich.relationshipStatus)
        text(R.id.personalSignText, rich.slogan)
        (findCachedView(R.id.avatar) as ImageView?)?.let {
            AppUtils.getGlideRequestManager(it).load(rich.avatarUrl).circleCrop().into(it)
        }
        // Observers from the previous profile emission are removed first; otherwise one
        // AuthStatusObserver, each holding an older profile, would pile up per emission.
        userModel.authStatus.removeObservers(viewLifecycleOwner)
        userModel.authStatus.observe(viewLifecycleOwner, AuthStatusObserver<Any>(this, rich))
    }

    /** One row per hobby group (its title and picks); a tap edits the group's picks. */
    private fun bindHobbies(hobbies: List<Hobby>) {
        val container = findCachedView(R.id.hobbyContainer) as LinearLayout? ?: return
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        for (hobby in hobbies) {
            val row = inflater.inflate(R.layout.item_profile_hobby, container, false)
            row.findViewById<TextView>(R.id.titleText).text = hobby.title
            // An option counts as picked when the group's selected list contains either its id or
            // its text; the picks are joined with "、".
            val picked = hobby.list.orEmpty().filter { hobby.selectedList.orEmpty().contains(it.id) || hobby.selectedList.orEmpty().contains(it.text) }
            row.findViewById<TextView>(R.id.subTitle).text =
                if (picked.isEmpty()) getString(R.string.me_profile_unset) else picked.joinToString("、") { it.text }
            // A tap launches updateHobby with the group's serial number.
            row.setOnClickListener { launch { updateHobby(this@ProfileEditPage, hobby.serialNumber) } }
            container.addView(row)
        }
    }

    private fun bindVoiceSign() {
        val voice = editModel.voiceSloganLiveData.value
        val auth = editModel.authLiveData.value
        // A voice counts as present only with a non-empty URL. The length then shows with a
        // double-quote suffix: for example, 12 shows as 12".
        val hasVoice = !voice?.voiceUrl.isNullOrEmpty()
        (findCachedView(R.id.voiceSignTimeLength) as TextView?)?.text = if (hasVoice) "${voice?.voiceTimeLength}\"" else ""
        // The auditing mark is visible only while the auth state is pending.
        findCachedView(R.id.voiceSignAuditingView)?.visibility = if (auth?.isPending == true) View.VISIBLE else View.GONE
        (findCachedView(R.id.voiceSignView) as MaterialCardView?)?.let {
            // The play card and the add card are set to opposite visibilities, so only one of them
            // shows.
            it.visibility = if (hasVoice) View.VISIBLE else View.GONE
            it.setOnClickListener(AuthItemClickListener(it, true, it, 500L, auth, voice?.voiceUrl))
        }
        (findCachedView(R.id.addVoiceSignView) as MaterialCardView?)?.let {
            it.visibility = if (hasVoice) View.GONE else View.VISIBLE
            // A missing auth state is replaced by a default AuthItemInfo, so the listener never
            // gets null.
            it.setOnClickListener(VoiceSignCardClickListener(it, true, it, 500L, this, auth ?: com.garrerix.android.features.me.AuthItemInfo()))
        }
        (findCachedView(R.id.voiceSignContainer) as LinearLayout?)?.let {
            it.setOnClickListener(VoiceSignClickListener(it, true, it, 500L, this, auth ?: com.garrerix.android.features.me.AuthItemInfo()))
        }
    }

    private fun pickAvatar() {
        // Without a context, for example once detached, the picker is not opened.
        val ctx = context ?: return
        // Each picked image starts AvatarSelectCoroutine with its path, run with the context
        // captured before the picker opened.
        AppUtils.openGallerySelector(navigationHost, ctx) { result ->
            launch { AvatarSelectCoroutine(this@ProfileEditPage, result.path)(ctx) }
        }
    }

    /** Uploads the real-person photo at [path] and hands it in for the check (it then waits for the audit). */
    fun uploadAuthImage(path: String) {
        val ctx = context ?: return
        launch {
            LoadingDialog.show(navigationHost)
            // The loading dialog stays up across both the upload and the submit; each path out
            // dismisses it.
            val uploaded = uploadFile(ctx, path, null, AvatarTab.INSTANCE)
            val photo = uploaded.getOrNull()?.path
            // No uploaded path ends the flow: the upload failure, if there is one, is reported and
            // nothing is submitted.
            if (photo.isNullOrEmpty()) {
                LoadingDialog.dismiss(navigationHost)
                uploaded.failureOrNull()?.reportFailure(true)
                return@launch
            }
            val result = safeRequest { AuthApi.getApi().submitHumanAuth(it, photo) }
            LoadingDialog.dismiss(navigationHost)
            result.failureOrNull()?.reportFailure(true)
            // Only a successful submit refreshes the user model, which brings in the new audit
            // state.
            if (result.isSuccess) userModel.refresh()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Permission results are forwarded to the camera helper, which opens the camera once it is
        // allowed.
        cameraHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The helper hands the photo's path to uploadAuthImage. requireContext throws if the
        // fragment is no longer attached.
        cameraHelper.onActivityResult(requireContext(), requestCode, resultCode, data, null) { path -> uploadAuthImage(path) }
    }

    /** Shows a picked avatar in the avatar view. */
    inner class AvatarPreview {
        /**
         * The path is loaded circle-cropped into the same avatar view that bindUserInfo fills.
         */
        fun onSelectedImage(context: Context, path: String) {
            (findCachedView(R.id.avatar) as ImageView?)?.let { AppUtils.getGlideRequestManager(it).load(path).circleCrop().into(it) }
        }
    }

    inner class PhotoUtils {
        /**
         * One Camera per PhotoUtils, reached as easyPhotoUtils.camera.
         */
        val camera = Camera()

        inner class Camera {
            /** Asks for the camera and, once allowed, opens it; the photo comes back in onActivityResult. */
            fun launch() = cameraHelper.permissionRequest.requestPermission()
        }
    }

    companion object {
        /**
         * Static accessors give the listener classes, which hold only the page, its private view
         * models and navigation host.
         */
        @JvmStatic
        fun profileViewModelOf(page: ProfileEditPage): ProfileEditViewModel = page.editModel

        @JvmStatic
        @JvmName("access\$getProfileViewModelOf")
        fun accessGetProfileViewModelOf(page: ProfileEditPage): ProfileEditViewModel = page.editModel

        @JvmStatic
        fun editViewModelOf(page: ProfileEditPage): UserViewModel = page.userModel

        @JvmStatic
        fun getHostDelegate(page: ProfileEditPage): NavigationHost = page.navigationHost

        /** Opens the album editor. */
        @JvmStatic
        fun openGalleryEditor(page: ProfileEditPage) = page.navigationHost.navigate("editGallery")

        @JvmStatic
        fun openGalleryEditorWithImage(page: ProfileEditPage, item: ImageItem) =
            page.navigationHost.navigate("editGallery", mapOf("image" to item))

        @JvmStatic
        fun onFriendConditionChanged(page: ProfileEditPage, button: CompoundButton, isChecked: Boolean) {
            // Saves the new checked state in a coroutine; FriendConditionSaver is also given the
            // switch.
            page.launch { FriendConditionSaver(page, isChecked, button).saveFriendCondition() }
        }
    }
}

/** The slogan row: opens editSlogan with the current slogan; what comes back is saved (SloganInputCallback). */
class SloganRowClickListener(@JvmField val page: ProfileEditPage) : View.OnClickListener {
    override fun onClick(v: View) {
        // Marked as unsaved before the editor opens, even if no slogan comes back.
        page.hasUnsavedChanges = true
        val slogan = page.profileViewModel.userInfo.value?.slogan
        // A null result from the editor is ignored, so nothing is saved.
        page.navigationHost.navigateWithCallback<String>("editSlogan", mapOf("slogan" to slogan)) {
            if (it != null) SloganInputCallback(this, v).invoke(it)
        }
    }
}

/** Saves a slogan the slogan editor handed back, then shows the saved profile again. */
class SloganInputCallback(@JvmField val owner: SloganRowClickListener, @JvmField val view: View) : (String) -> Unit {
    override fun invoke(slogan: String) {
        // Save and reload run in one coroutine in this order, so the reload starts only after
        // updateSlogan returns.
        owner.page.launch {
            updateSlogan(this@SloganInputCallback, slogan)
            ProfileInitCoroutine(owner.page.profileViewModel)()
        }
    }
}
