package com.garrerix.android.features.home

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import app.chat.ChatRepoImpl
import app.common.RouteTableByName
import app.home.HomeViewModel
import app.im.AppContainer
import app.navigation.base.AppContext
import com.garrerix.android.R

/**
 * The one activity: hosts every screen of the route table in [R.id.AppContainer] and starts at the splash.
 */
class MainActivity : AppContext() {

    val homeViewModel: HomeViewModel by viewModels()

    /** The chats of the signed-in user (IM data layer). */
    val chatRepository: ChatRepoImpl get() = AppContainer.chatRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.AppContainer })
        createNavigator(R.id.AppContainer, RouteTableByName.INSTANCE.invoke())
        navigationHost.restoreState(this, savedInstanceState)
        navigationHost.navigate("/splash")
    }

    /** Starts the app over (AppUtils.reloadMainActivity): the activity is created anew and shows the splash. */
    fun reload() = recreate()
}
