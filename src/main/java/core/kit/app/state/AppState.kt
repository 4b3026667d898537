package core.kit.app.state

import app.im.AppContainer

/** The app-wide state pages refresh when they go back to the main screen (its badge counts: [AppContainer.refresh]). */
object AppState {
    @JvmStatic fun refresh() = AppContainer.refresh()
}
