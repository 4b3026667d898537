package com.garrerix.android.features.home

import android.os.Bundle
import android.widget.FrameLayout
import app.common.RouteTableByName
import app.navigation.base.AppContext
import com.garrerix.android.R

/**
 * The one activity: hosts every screen of the route table in [R.id.AppContainer] and starts at the splash.
 */
class MainActivity : AppContext() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.AppContainer })
        createNavigator(R.id.AppContainer, RouteTableByName.INSTANCE.invoke())
        navigationHost.restoreState(this, savedInstanceState)
        navigationHost.navigate("/splash")
    }
}
