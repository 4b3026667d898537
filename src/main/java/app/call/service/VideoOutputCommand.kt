package app.call.service

import app.call.state.VideoOutput

/** Asks the call service to show the call's videos the other way round (local big, remote small, or back). */
class VideoOutputCommand(val output: VideoOutput)
