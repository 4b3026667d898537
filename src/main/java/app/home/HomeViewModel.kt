package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the home screen the activity keeps: [matchEnabled] whether matching asks for coins first (on). */
class HomeViewModel : ViewModel() {
    val matchEnabled = MutableLiveData(true)
}
