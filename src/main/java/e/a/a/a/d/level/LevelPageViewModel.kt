package e.a.a.a.d.level

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrerix.android.features.me.level.LevelPageModal

/** The state of MyLevelPage: the grow level answer of the server (filled by loadLevelPage). */
class LevelPageViewModel : ViewModel() {
    val pageData = MutableLiveData<LevelPageModal>()
}
