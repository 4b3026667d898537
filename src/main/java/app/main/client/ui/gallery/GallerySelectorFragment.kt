package app.main.client.ui.gallery

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.navigation.dialog.BaseDialogFragment
import com.garrerix.android.R
import java.io.File

/**
 * The route "gallerySelector": asks the system's album for one picture and closes with the path of its copy in the
 * app's cache (callers compress and upload files), or with null when none was chosen or it can't be read.
 */
class GallerySelectorFragment : BaseDialogFragment() {
    override val themeResId: Int get() = R.style.AppDialogStyle

    private lateinit var picker: ActivityResultLauncher<String>

    private var launched = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launched = savedInstanceState?.getBoolean("launched") ?: false
        picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            navigationHost.attachFragment(this, uri?.let { copyToCache(it) })
        }
    }

    override fun onStart() {
        super.onStart()
        if (!launched) {
            launched = true
            picker.launch("image/*")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("launched", launched)
    }

    private fun copyToCache(uri: Uri): String? = try {
        val dir = File(requireContext().cacheDir, "gallery").apply { mkdirs() }
        val file = File(dir, "pick_${System.currentTimeMillis()}.jpg")
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
            file.absolutePath
        }
    } catch (e: Exception) {
        null
    }
}
