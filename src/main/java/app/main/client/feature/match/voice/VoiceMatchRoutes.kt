package app.main.client.feature.match.voice

import app.navigation.DefaultTransition
import app.navigation.RouteBuilder
import app.navigation.RouteSpec
import app.voice.match.VoiceMatchPage

/**
 * The voice match page's route for the route table (not in the first commit: written from the table's call): one pair,
 * as ConfirmDialog's routes, with VoiceMatchPage built as the table's own voiceMatch line builds it.
 */
object VoiceMatchRoutes {
    @JvmStatic
    val routes: Pair<String, RouteSpec<*>>
        get() = "voiceMatch" to RouteBuilder(VoiceMatchPage::class.java, true, false, DefaultTransition.INSTANCE, null, 16).asStacked()
}
