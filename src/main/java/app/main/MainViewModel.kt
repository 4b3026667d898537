package app.main

import androidx.lifecycle.ViewModel

/** The activity's view model the user page shares (it reads no member of it). */
class MainViewModel : ViewModel()
