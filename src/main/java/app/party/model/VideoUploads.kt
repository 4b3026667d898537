package app.party.model

import android.content.Context
import android.net.Uri
import app.message.util.uploadFile
import app.party.model.CallBgTab as CallBgTabClass

/** The upload of a local video (a content uri) filed under [tab] (EditVideoBgPage's call form of uploadFile). */
suspend fun uploadVideoFile(sessionId: String?, tab: Any, context: Context, uri: Uri, fileName: String) =
    uploadFile(context, uri.toString(), sessionId, tab)

/** The call background tab's one INSTANCE as Kotlin names it (`tab = CallBgTab`; the name hides the class's own members here). */
val CallBgTab: CallBgTabClass = staticInstance()

private inline fun <reified T> staticInstance(): T = T::class.java.getField("INSTANCE").get(null) as T
