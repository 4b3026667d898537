@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import android.content.Context
import app.result.Result
import app.upload.UploadType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import pb.Session
import pub.fury.im.domain.entity.EMessage
import kotlin.coroutines.CoroutineContext

/** Runs [block] in [context] (the senders' spelling of withContext). */
suspend fun <T> withCoroutineContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    withContext(context, block)

/** The image step of sending: uploads [imagePath] and puts the answered url into the message's image content. */
suspend fun uploadAndSendImage(context: Context, imagePath: String, message: EMessage): Result<EMessage> =
    uploadFile(context, imagePath, null, UploadType.IMAGE).andThen { resp ->
        val image = message.content().image.toBuilder().setUrl(resp.url).setFullUrl(resp.url).setThumbnailUrl(resp.url)
        Result.Success(message.withContent(message.content().toBuilder().setImage(image).build()))
    }

/** The voice step of sending: uploads the recording at [localPath] and puts its url into the message's voice content. */
suspend fun uploadAndSendVoice(context: Context, localPath: String, message: EMessage): Result<EMessage> =
    uploadFile(context, localPath, null, UploadType.VOICE).andThen { resp ->
        val voice = message.content().voice.toBuilder().setUrl(resp.url)
        Result.Success(message.withContent(message.content().toBuilder().setVoice(voice).build()))
    }

private fun EMessage.withContent(content: Session.Chat2MessageContent): EMessage =
    copy(contentData = content.toByteArray()).also { it.extra.putAll(extra) }

/**
 * Recalls a message the user sent: the message goes to the server again with a revoke content naming it, and the
 * stored copy becomes the recalled message the server confirmed.
 */
suspend fun revokeMessage(request: app.domain.usecase.recall.RecallRequest): Result<EMessage> {
    val content = app.chat.MessageContentConverter.instance.convertWith(app.message.sender.RevokeRequestBuilder(request.message))
    val revoke = request.message.copy(contentData = content.toByteArray(), type = app.chat.model.MessageKind.Revoke,
        isRevoke = true)
    val repository = app.im.AppContainer.messageRepository
    return repository.revokeMessage(revoke).andThen { repository.updateMessage(it) }
}

/** Opens the earn-money chooser ([route]) and answers the chosen kind (1 voice, 2 video; null: none). */
suspend fun app.navigation.NavigationHost.fetchEarnMoneyStatus(route: String): Int? = navigateForResult(route)
