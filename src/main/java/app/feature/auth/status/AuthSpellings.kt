package app.feature.auth.status

import app.navigation.NavigationHost

/** Opens [path] (the auditing page's way home). */
internal fun NavigationHost.show(path: String) = navigate(path)
