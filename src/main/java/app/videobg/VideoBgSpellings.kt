package app.videobg

import app.navigation.NavigationHost

/** Closes the open routes of [path] (EditVideoBgPage's `dismiss(RouterAction.Loading)`). */
internal fun NavigationHost.dismiss(path: String) = filterRoutes { it.path == path }

/** [VideoBgApi.setVideoBackground] under the name EditVideoBgPage calls. */
internal fun VideoBgApi.submit(sid: String, path: String, time: Int, width: Int, height: Int) =
    setVideoBackground(sid, path, time, width, height)

/** The failure of a failed result under the name EditVideoBgPage reads. */
internal val app.result.Result.Failure<*>.value get() = failure
